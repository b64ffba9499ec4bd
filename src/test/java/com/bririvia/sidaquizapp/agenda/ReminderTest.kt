package com.bririvia.sidaquizapp.agenda

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import com.bririvia.sidaquizapp.notification.LocalNotificationReceiver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Job 32: agenda reminders through AlarmManager and LocalNotificationReceiver, and the exact-alarm permission. */
class ReminderTest : AppTest() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun reminderHalfAnHourBeforeIsScheduledAndPosted() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val start = System.currentTimeMillis() / 1000 + 2 * 86400
        val (app, vm) = agendaWithMeeting(start)
        // the switch of the agenda's settings sheet: off, then on (reminders scheduled again)
        vm.agendaSettingsSheetLogic.toggleReminderAgenda(false)
        app.settle(1000)
        vm.agendaSettingsSheetLogic.toggleReminderAgenda(true)
        app.until { shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.size >= 2 }
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        val halfHour = alarms.single { it.triggerAtMs == start * 1000 - 30 * 60 * 1000 }
        LocalNotificationReceiver().onReceive(context, shadowOf(halfHour.operation).savedIntent)
        app.settle(500)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).allNotifications
        assertEquals("Agenda Guide", posted.single().extras.getString("android.title"))
    }
}
