/*
 * Holds the shared helper that opens a sheet from home by taps, and a test that presses a sheet's
 * three speaker icons. Robolectric's media player is given an info provider that records every
 * data source it is asked about, so each playback adds one entry to played. The test waits for
 * each new entry before the next tap, then checks that all three sources are distinct inline
 * audio.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * From home, by the user's taps (Quiz, [section], [group], its first sheet), opens that sheet until
 * [firstText] is shown: by default sheet 1 "Segnali di pericolo 1".
 */
fun AppDriver.openSheetFromHome(
    section: String = "Quiz per Argomento",
    group: String = "Segnali di pericolo",
    firstText: String = "indica una curva pericolosa a destra",
) {
    // Each step waits for a text of the next page, because click waits only for its own target.
    // Inizia scheda marks the section page, and checklist marks the group's sheet grid.
    click("Quiz")
    click(section)
    assertTrue(waitFor("Inizia scheda"))
    click(group)
    assertTrue(waitFor("checklist"))
    click("checklist")
    assertTrue(texts().toString(), waitFor(firstText))
}

/** Question, comment and manual read aloud from the sheet's speaker icons: GetAudio / GetAudioManual and the player given the server's audio. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetAudioTest : AppTest() {
    @Test
    fun questionCommentAndManualAreReadAloud() {
        val played = mutableListOf<String>()
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played += source.javaClass.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            ShadowMediaPlayer.MediaInfo(1000, 0)
        }
        val app = launchToHome()
        app.openSheetFromHome()
        app.click("audio_player")
        assertTrue(app.until { played.size == 1 })
        // a wrong answer shows the comment, with a speaker of its own after the question's
        app.click("F")
        assertTrue(app.texts().toString(), app.waitFor("preannuncia una curva pericolosa"))
        app.click("audio_player", innermost = true)
        assertTrue(app.until { played.size == 2 })
        app.click("Manuale")
        assertTrue(app.texts().toString(), app.waitFor("forma triangolare"))
        app.click("audio_player", innermost = true)
        assertTrue(app.until { played.size == 3 })
        // All three sources must be base64 mp3 data URIs and all different, so each icon played
        // audio of its own.
        assertEquals(3, played.count { it.startsWith("data:audio/mp3;base64,") })
        assertEquals(3, played.toSet().size)
    }
}
