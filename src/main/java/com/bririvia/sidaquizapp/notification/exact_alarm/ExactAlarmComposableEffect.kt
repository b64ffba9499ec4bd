/*
 * Compose side effects for the exact-alarm permission. When
 * ExactReminderLogic.goToSettingExactAlarm turns true, the effect opens the system screen where
 * the user can grant exact alarms. On Android 12 (S) and later, it also registers the logic's
 * receiver, so permission changes reach its callback.
 */
package com.bririvia.sidaquizapp.notification.exact_alarm

import android.app.AlarmManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

import com.bririvia.sidaquizapp.main.mainactivity.view.DisposableEffectBroadcast

@Composable
fun ExactAlarmComposableEffect(
    exactReminderLogic: ExactReminderLogic,
) {
    val context = LocalContext.current
    /* The effect is keyed on this state, so the exact alarm settings screen
    is opened each time the flag is set to true. */
    val pressedSettingsStatusMethod = exactReminderLogic.goToSettingExactAlarm
        LaunchedEffect(pressedSettingsStatusMethod) {
        if (exactReminderLogic.goToSettingExactAlarm) {
            // Clearing the flag first lets a later true value change the effect key again and
            // reopen the settings.
            exactReminderLogic.goToSettingExactAlarm = false
            // The exact-alarm settings action exists only from API level S. On older versions the
            // flag is simply cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The "package" URI with this app's package name aims the settings screen at this
                // app's own entry.
                val intent = Intent(
                    Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    Uri.fromParts("package", context.packageName, null)
                )
                context.startActivity(intent)
            }
        }
    }
    // The permission-change broadcast exists only from API level S, so the receiver is registered
    // only there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        DisposableEffectBroadcast(
            exactReminderLogic.broadcastReceiver,
            IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
            false
        )
    }
}
