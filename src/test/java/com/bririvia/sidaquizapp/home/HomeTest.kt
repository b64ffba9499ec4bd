/*
 * Checks that home replaces its background with the school's skin. Then it taps each feature
 * button in turn, checks a text from its page and returns home between pages.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Home shows the school's own picture (its skin) in place of the app's background; each
 * feature button opens its own page (Agenda, Media, Autoscuola, QR).
 */
class HomeTest : AppTest() {
    @Test
    fun buttonsOpenTheirPages() {
        val app = launchToHome()
        assertTrue(app.texts().toString(), app.waitForGone("Sfondo main") && "logoquizapp" in app.texts())
        // A linked map keeps insertion order, so Autoscuola is visited last.
        val pages = linkedMapOf(
            "Agenda" to "Non sono presenti appuntamenti",
            "Media" to "Videolezioni",
            "QR Code" to "Inquadra il codice QR",
            "Autoscuola" to "Autoscuola Esempio"
        )
        for ((button, page) in pages) {
            app.click(button)
            assertTrue("$button: ${app.texts()}", app.waitFor(page))
            // The loop ends at Autoscuola, so no back step is taken from that page.
            if (button == "Autoscuola") break
            app.settle(2000)
            app.back()
            // One back step may not reach home, so a second one is tried when QR Code has not
            // appeared within 5 s.
            if (!app.waitFor("QR Code", 5000)) app.back()
            assertTrue("$button back: ${app.texts()}", app.waitFor("QR Code"))
        }
    }
}
