/*
 * Holds the state shared with ExactAlarmComposableEffect: a Compose flag that requests the
 * settings screen, and the receiver for permission changes.
 */
package com.bririvia.sidaquizapp.notification.exact_alarm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ExactReminderLogic(onPermissionChange: () -> Unit){

    /**
     * Set this to true to open the exact-alarm settings. The effect resets it to false.
     */
    var goToSettingExactAlarm by mutableStateOf(false)

    val broadcastReceiver = ExactAlarmBroadcastReceiver(onPermissionChange)

}
