/*
 * Walks the menus to a video lesson and starts it. Through the screen's VideoLezioniViewModel, it
 * waits for the player to know its length, then seeks past 80 %. Leaving the player must make the
 * server record the watch under account 101.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.agenda.screenViewModel
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.main.videolezioni.VideoLezioniViewModel
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Media -> Videolezioni -> a topic lists its videos by title -> one plays; leaving it past
 * 80 % of its length sends the watched mark (Uranus POST candidates/video/watched).
 */
class VideoLessonTest : AppTest() {
    @Test
    fun videoWatchedPastEightyPercentIsSent() {
        val app = launchToHome()
        app.click("Media")
        app.waitFor("Videolezioni")
        app.click("Videolezioni")
        assertTrue(app.texts().toString(), app.waitFor("Segnaletica"))
        app.click("Segnaletica")
        assertTrue(app.texts().toString(), app.waitFor("immagineVideo") && app.waitFor("Segnali di pericolo"))
        app.click("immagineVideo")
        assertTrue(app.route().toString(), app.waitForRoute("videoPlayer"))
        val vm = app.screenViewModel(VideoLezioniViewModel::class.java)
        // The test waits until the duration is positive. Before the media has loaded, the seek
        // target computed from it would be 0.
        assertTrue(app.until { (vm.videoPlayer?.duration ?: 0L) > 0L })
        // The player is used on the UI thread. The target is nine tenths of the length, for
        // example 90000 ms of 100000 ms, which is past 80 %.
        app.activity.runOnUiThread { vm.videoPlayer!!.seekTo(vm.videoPlayer!!.duration * 9 / 10) }
        app.settle(1000)
        app.back()
        // The watch is keyed by the pair 1 to 7001 in account 101's watchedVideos.
        assertTrue(app.until { backend.state.account(101)!!.watchedVideos.containsKey(1 to 7001) })
    }
}
