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

    private fun openAgendaSettings(startSeconds: Long): com.bririvia.sidaquizapp.support.AppDriver {
        val app = launch().loginMario()
        tree("aula-interattiva").child("sessioni_aula").child("S1").setValue(meetingNode(startSeconds, invite = 2))
        app.goTo("agenda")
        assertTrue(app.texts().toString(), app.waitFor("Lezione segnali"))
        app.click("trailingIcon")
        app.settle(1000)
        println("SETTINGS SHEET: ${app.texts()}")
        return app
    }

    @Test
    fun reminderHalfAnHourBeforeIsScheduledAndPosted() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val start = System.currentTimeMillis() / 1000 + 2 * 86400
        val app = openAgendaSettings(start)
        app.click("Promemoria agenda") // off
        app.click("Promemoria agenda") // on: reminders scheduled again
        app.settle(2000)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        println("ALARMS: ${alarms.map { it.triggerAtMs }}")
        val halfHour = alarms.single { it.triggerAtMs == start * 1000 - 30 * 60 * 1000 }
        LocalNotificationReceiver().onReceive(context, shadowOf(halfHour.operation).savedIntent)
        app.settle(500)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).allNotifications
        println("POSTED: ${posted.map { it.extras.getString("android.title") + " / " + it.extras.getCharSequence("android.text") }}")
        assertEquals("Agenda Guide", posted.single().extras.getString("android.title"))
    }

    @Test
    fun withoutExactAlarmPermissionTheSwitchOpensTheSetting() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val app = openAgendaSettings(System.currentTimeMillis() / 1000 + 2 * 86400)
        app.click("Promemoria agenda")
        app.settle(1000)
        val started = shadowOf(app.activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(started)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started.action)
        assertTrue(shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.isEmpty())
    }
}
