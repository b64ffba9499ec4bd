/*
 * Opens Videolezioni and then Podcast from the Media page and checks one seeded entry in each.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Media lists: Media -> video lesson topics; Media -> podcast list, from the seed data. */
class MediaTest : AppTest() {
    @Test
    fun videoTopicsAndPodcastsListed() {
        val app = launchToHome()
        app.click("Media")
        app.waitFor("Videolezioni")
        app.click("Videolezioni")
        assertTrue(app.texts().toString(), app.waitFor("Segnaletica"))
        // Returns to the Media page, where the Podcast entry is awaited before the tap.
        app.back()
        app.waitFor("Podcast")
        app.click("Podcast")
        assertTrue(app.texts().toString(), app.waitFor("Le precedenze"))
    }
}
