/*
 * Listens for the broadcast sent when the exact-alarm permission state changes and calls the
 * callback given at construction. The default callback does nothing.
 */
package com.bririvia.sidaquizapp.notification.exact_alarm

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.bririvia.sidaquizapp.shared.logger.LogManager

class ExactAlarmBroadcastReceiver(private val onPermissionChange: () -> Unit = {}): BroadcastReceiver()
{

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored, so the callback fires only on a permission
        // change.
        if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
            LogManager.d("ExactReminderLogic","ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")
            onPermissionChange()
        }
    }
}
