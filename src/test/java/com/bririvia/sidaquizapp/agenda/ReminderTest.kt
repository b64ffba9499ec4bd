/*
 * Seeds a meeting two days ahead into the 'aula-interattiva' tree, confirms in-person attendance
 * through the agenda, and checks that exactly the two expected alarms are scheduled. It then fires
 * the half-hour alarm and checks that a notification titled Agenda Guide is posted. Exact alarms
 * are allowed first so that scheduling can go ahead.
 */
package com.bririvia.sidaquizapp.agenda

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import com.bririvia.sidaquizapp.notification.LocalNotificationReceiver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * With agenda reminders on (the default after login), a classroom meeting the candidate
 * confirms in the agenda's participation dialog gets its alarms a day and half an hour before it,
 * and LocalNotificationReceiver posts the reminder when one fires.
 */
class ReminderTest : AppTest() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun confirmedMeetingGetsItsReminders() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The start is in seconds, two days (172800 s) after now.
        val start = System.currentTimeMillis() / 1000 + 2 * 86400
        val app = launchToHome()
        tree("aula-interattiva").child("sessioni_aula").child("S1").setValue(meetingNode(start, invite = 0))
        app.click("Agenda")
        assertTrue(app.texts().toString(), app.waitFor("Conferma la presenza"))
        fun alarms() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // only invited: no reminder yet
        assertTrue(alarms().map { it.triggerAtMs }.toString(), alarms().isEmpty())
        app.click("Conferma la presenza")
        assertTrue(app.texts().toString(), app.waitFor("Come vuoi partecipare?"))
        app.click("Autoscuola")
        assertTrue(app.texts().toString(), app.waitFor("In autoscuola"))
        // Polled until at least two alarms exist; the next assertion then requires exactly these
        // two.
        assertTrue(app.until { alarms().size >= 2 })
        // Trigger times are in milliseconds: for a start of S seconds, one day before is S*1000 -
        // 86,400,000 and half an hour before is S*1000 - 1,800,000, and sorting puts the
        // day-before alarm first.
        assertEquals(listOf(start * 1000 - 86400 * 1000, start * 1000 - 30 * 60 * 1000), alarms().map { it.triggerAtMs }.sorted())
        val halfHour = alarms().single { it.triggerAtMs == start * 1000 - 30 * 60 * 1000 }
        // The alarm is fired by hand by giving its saved intent to a new receiver.
        LocalNotificationReceiver().onReceive(context, shadowOf(halfHour.operation).savedIntent)
        app.settle(500)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Agenda Guide", shadowOf(nm).allNotifications.single().extras.getString("android.title"))
    }
}
