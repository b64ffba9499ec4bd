/*
 * Opens Aula while a started classroom session exists, accepts it, and checks that the web view
 * loads the backend's redirect address carrying the token of the session recorded for user 101 in
 * meeting meet-1. Microphone and camera permissions are granted first. The backend meeting and the
 * 'aula-interattiva' node are both in place before Aula is tapped.
 */
package com.bririvia.sidaquizapp.agenda

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's Aula, with a started online lesson the candidate accepted, joins it through BBB joinAsAttendee and shows the lesson's page in the web page screen. */
class OnlineLessonTest : AppTest() {
    @Test
    fun startedOnlineMeetingOpensAulaWeb() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val app = launchToHome()
        backend.state.openMeeting("meet-1", "Lezione segnali")
        tree("aula-interattiva").child("sessioni_aula").child("-S3")
            .setValue(meetingNode(System.currentTimeMillis() / 1000 - 300, invite = 1, statoMeeting = 1))
        app.click("Aula")
        app.click("Accetta")
        assertTrue(app.until { app.webPage() != null })
        val session = backend.state.bbbSessions.single { it.userId == 101 && it.meetingId == "meet-1" }
        val page = app.webPage().toString()
        // The token in the loaded address must equal the one the backend recorded, which ties the
        // page to this join.
        assertTrue(page, page.contains("/bbb/redirect?") && page.contains("session-token=${session.sessionToken}"))
    }

    /** The address of the page the web view on screen has loaded, or null while there is none. */
    private fun AppDriver.webPage(): String? {
        // A depth-first search of the view tree that returns the first WebView it meets, or null
        // when there is none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }
}
