package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 34: a started online lesson the candidate accepted is joined through BBB joinAsAttendee and opened in the web page screen. */
class OnlineLessonTest : AppTest() {
    @Test
    fun startedOnlineMeetingOpensAulaWeb() {
        val app = launch().loginMario()
        backend.state.openMeeting("meet-1", "Lezione segnali")
        tree("aula-interattiva").child("sessioni_aula").child("-S3")
            .setValue(meetingNode(System.currentTimeMillis() / 1000 - 300, invite = 1, statoMeeting = 1))
        app.goTo("aula")
        var route: String? = null
        var waited = 0
        while (waited < 20000) {
            app.activity.runOnUiThread { route = ScreenNavigation.navigateToPage.navController.currentDestination?.route }
            app.settle(500); waited += 500
            if (route?.startsWith("aulaWeb") == true) break
        }
        assertTrue(backend.state.bbbSessions.any { it.userId == 101 && it.meetingId == "meet-1" })
        assertTrue(route.toString(), route?.startsWith("aulaWeb") == true)
    }
}
