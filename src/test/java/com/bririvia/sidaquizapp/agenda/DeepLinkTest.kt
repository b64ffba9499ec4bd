package com.bririvia.sidaquizapp.agenda

import android.content.Intent
import android.net.Uri
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Job 38, deep links: quizapp://agenda started from outside opens the agenda of the logged-in candidate. */
class DeepLinkTest : AppTest() {
    @Test
    fun agendaLinkOpensAgenda() {
        launch().loginMario().controller.pause().stop().destroy()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("quizapp://agenda"))
        // the manifest's intent filter resolves the link to MainActivity
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertTrue(resolved?.activityInfo?.name.toString(), resolved?.activityInfo?.name == MainActivity::class.java.name)
        val app = AppDriver(link.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        assertTrue(app.route().toString(), app.waitForRoute("agenda"))
    }
}
