/*
 * Turns on the agenda reminders switch while Robolectric denies exact alarms, and checks that the
 * system's exact-alarm settings screen is started, the switch stays off and no alarm is
 * registered. The test opens the bell sheet of an agenda holding one meeting two days ahead. It
 * reads the switch state from Compose semantics and looks for the started intent on both the
 * activity and the application.
 */
package com.bririvia.sidaquizapp.agenda

import android.app.AlarmManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** Exact-alarm path of the reminders: without the permission, turning reminders on in the agenda's bell sheet asks for it and schedules nothing. */
class ExactAlarmPermissionTest : AppTest() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun withoutExactAlarmPermissionTheSwitchOpensTheSetting() {
        // Set before the app is launched, so every capability check made during the test sees it
        // denied.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val app = agendaWithMeeting(System.currentTimeMillis() / 1000 + 2 * 86400)
        app.click("trailingIcon")
        assertTrue(app.texts().toString(), app.waitFor("Promemoria agenda"))
        // Takes the first node that carries a toggleable state; firstNotNullOf throws if the sheet
        // shows none.
        fun switch() = app.nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) }
        // on by default after login: the user turns it off, then on again
        if (switch() == ToggleableState.On) app.click("Promemoria agenda")
        assertEquals(ToggleableState.Off, switch())
        app.click("Promemoria agenda")
        app.settle(1500)
        // The settings intent may be started from the activity or from the application context, so
        // both shadows are checked in that order.
        val started = shadowOf(app.activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started?.action)
        assertEquals(ToggleableState.Off, switch())
        assertTrue(shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.isEmpty())
    }
}
