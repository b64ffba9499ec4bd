/*
 * Checks that deep links open the right page both while the app runs and at a cold start. Links go
 * through the manifest-resolving deliver helper, then back presses and the navigation back stack
 * are checked.
 */
package com.bririvia.sidaquizapp.agenda

import android.content.Intent
import android.net.Uri
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * Deep links: while the app runs, quizapp://agenda opens the agenda and the infopatenti link the
 * splash page with the school and code it carries, each on top of home, and one back returns from
 * the agenda to home;
 * quizapp://agenda starting the app opens the agenda.
 */
class DeepLinkTest : AppTest() {
    @Test
    fun linksOpenAgendaAndSplash() {
        val app = launchToHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("quizapp://agenda"))
        app.deliver(link)
        // This text is the empty-agenda message, so it shows the agenda page opened.
        assertTrue(app.texts().toString(), app.waitFor("Non sono presenti appuntamenti"))
        app.back()
        assertTrue(app.texts().toString(), app.waitForGone("Non sono presenti appuntamenti") && app.texts().contains("QR Code"))
        // The link's idAuto and code query values must reach the splash page as navigation
        // arguments.
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.driving-quiz.example/infopatenti.html?idAuto=1&code=AB5G2D8S3K7PE")))
        // the splash page shows only its logo: what it was given is on its navigation entry, read
        // before the page starts its start-up checks (after 1.5 s of real time, which a back press
        // on a loaded machine may come after); it stands on top of home, as the agenda did
        val nav = ScreenNavigation.navigateToPage.navController
        val entry = nav.currentBackStackEntry
        assertEquals("splashPage", entry?.destination?.route)
        // The code parameter arrives under the argument name codice.
        assertEquals(listOf("1", "AB5G2D8S3K7PE"), listOf(entry?.arguments?.getString("idAuto"), entry?.arguments?.getString("codice")))
        // Home is the previous entry, so the splash page was pushed on top of it.
        assertEquals("main", nav.previousBackStackEntry?.destination?.route)
        assertTrue(app.texts().toString(), app.waitForGone("QR Code"))
        // The first activity is torn down so the next driver starts the app fresh.
        app.controller.pause().stop().destroy()
        // the link starting the app
        val started = AppDriver(link.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        assertTrue(started.texts().toString(), started.waitFor("Non sono presenti appuntamenti"))
    }
}
