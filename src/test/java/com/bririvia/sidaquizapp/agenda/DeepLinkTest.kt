package com.bririvia.sidaquizapp.agenda

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Deep links: quizapp://agenda opens the agenda of the logged-in candidate, while the app runs and when it starts it; the infopatenti link opens the splash page with the school and code it carries. */
class DeepLinkTest : AppTest() {
    @Test
    fun linksOpenAgendaAndSplash() {
        val home = launchToHome()
        assertTrue(home.texts().toString(), home.waitFor("QR Code"))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("quizapp://agenda"))
        // the manifest's intent filter resolves the link to MainActivity
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertTrue(resolved?.activityInfo?.name.toString(), resolved?.activityInfo?.name == MainActivity::class.java.name)
        link.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        // while home is shown, Android hands the link to a new MainActivity when its launch mode is
        // standard, else to the running one's onNewIntent
        val running = if (resolved!!.activityInfo.launchMode == ActivityInfo.LAUNCH_MULTIPLE) AppDriver(link)
            else home.also { it.controller.newIntent(link) }
        assertTrue(running.route().toString(), running.waitForRoute("agenda"))
        listOf(running, home).distinct().forEach { it.controller.pause().stop().destroy() }
        // the link starting the app
        val app = AppDriver(link)
        assertTrue(app.route().toString(), app.waitForRoute("agenda"))
        app.controller.pause().stop().destroy()
        val info = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.driving-quiz.example/infopatenti.html?idAuto=1&code=AB5G2D8S3K7PE"))
        assertEquals(MainActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(info, 0)?.activityInfo?.name)
        val before = ScreenNavigation.navigateToPage.navController
        val splash = AppDriver(info.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        fun nav() = ScreenNavigation.navigateToPage.navController
        repeat(30) { if (nav() === before || nav().currentBackStackEntry == null) splash.settle(100) }
        val entry = nav().currentBackStackEntry
        assertEquals("splashPage", entry?.destination?.route)
        assertEquals(listOf("1", "AB5G2D8S3K7PE"), listOf(entry?.arguments?.getString("idAuto"), entry?.arguments?.getString("codice")))
        splash.settle(500)
    }
}
