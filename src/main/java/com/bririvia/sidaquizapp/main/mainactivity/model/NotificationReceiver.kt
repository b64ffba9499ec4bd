/*
 * Turns a notification broadcast into an ENotificationAction and hands it to the callback given at
 * construction.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.shared.logger.LogManager

class NotificationReceiver( private val onNotificationAction: (action: ENotificationAction) -> Unit) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent ) {
        val bundle = intent.extras
        // A missing extras bundle or a missing "message" int both fall back to NONE.value before
        // fromInt converts it, so a bare intent still reaches the callback.
        val action = (bundle?.getInt("message", ENotificationAction.NONE.value) ?: ENotificationAction.NONE.value)
            .let {
                ENotificationAction.fromInt(it)
            }
        LogManager.d("NotificationReceiver", "broadcastReceiver $action")
        onNotificationAction.invoke(action)
    }

}
