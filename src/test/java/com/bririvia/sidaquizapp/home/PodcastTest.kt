/*
 * Plays podcast 2 through the playback service and waits for a stored listened position. It leaves
 * the app and uses the player notification to come back to the player page. Then it starts the
 * episode again and checks that the new start request carries a position. The test builds the
 * service from the intent the app requested, and it reads the database through offMain.
 */
package com.bririvia.sidaquizapp.home

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.agenda.deliver
import com.bririvia.sidaquizapp.agenda.offMain
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.main.videolezioni.podcast.PlaybackService
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Media -> Podcast -> an episode starts the playback service, which stores how far it was
 * listened; a tap on the player's notification after leaving the app returns to the player page;
 * opened again, the episode is started from there.
 */
class PodcastTest : AppTest() {
    @Test
    fun progressStoredAndResumed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val app = launchToHome()
        app.click("Media")
        app.waitFor("Podcast")
        app.click("Podcast")
        assertTrue(app.texts().toString(), app.waitFor("Le precedenze"))
        app.click("Le precedenze")
        // the host starts the service the app asked for, as the system would
        assertTrue(app.until { shadowOf(context).peekNextStartedService() != null })
        val intent = shadowOf(context).nextStartedService
        // PODCAST_ID defaults to 0 when absent, so the value 2 shows that the tapped episode was
        // requested.
        assertEquals(2, intent.getIntExtra("PODCAST_ID", 0))
        // startCommand with flags 0 and start id 1 delivers the captured intent to the created
        // service.
        val service = Robolectric.buildService(PlaybackService::class.java, intent).create().startCommand(0, 1)
        assertTrue(app.until { PlaybackService.getExoPlayer()?.isPlaying == true })
        // the service stores the position every 3 s of playing
        assertTrue(app.until { offMain { RepositoryQuizApp.podcastDao.getPodcast(2).secondiAscoltati } > 0 })
        // the user leaves the app on the player page and taps the player's notification: the system
        // starts its content intent
        app.controller.pause().stop()
        val nm = context.getSystemService(NotificationManager::class.java)
        // single requires the player's notification to be the only one posted.
        shadowOf(nm).allNotifications.single().contentIntent.send()
        // The activity that the content intent started is delivered to the running app.
        app.deliver(shadowOf(context).nextStartedActivity)
        app.controller.restart().resume()
        // The screen must show exactly the player page's back button and the episode title.
        assertEquals(listOf("back", "Le precedenze"), app.texts())
        app.back()
        // The first service is destroyed before the second tap, so the next start request is a new
        // one.
        service.destroy()
        app.click("Le precedenze")
        assertTrue(app.until { shadowOf(context).peekNextStartedService() != null })
        // A positive PODCAST_SECONDS shows that the stored position was passed on.
        assertTrue(shadowOf(context).nextStartedService.getIntExtra("PODCAST_SECONDS", 0) > 0)
    }
}
