package com.bririvia.sidaquizapp.agenda

import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Job 32, exact-alarm path: without the permission, turning reminders on asks for it and schedules nothing. */
class ExactAlarmPermissionTest : AppTest() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun withoutExactAlarmPermissionTheSwitchOpensTheSetting() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val (app, vm) = agendaWithMeeting(System.currentTimeMillis() / 1000 + 2 * 86400)
        vm.agendaSettingsSheetLogic.toggleReminderAgenda(true)
        app.settle(2000)
        val started = shadowOf(app.activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started?.action)
        assertTrue(!vm.agendaSettingsSheetLogic.reminderAgendaEnabled)
        assertTrue(shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.isEmpty())
    }
}
