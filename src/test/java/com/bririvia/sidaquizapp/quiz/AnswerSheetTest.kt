/*
 * Takes one two-question sheet through a full run. The first run gets one answer right and one
 * wrong, which passes under the rule of at least one right. The second run, started again from the
 * grid, gets both wrong and fails. Each result is checked on the results screen and in what the
 * server stored. Native graphics mode is set on the class.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Answering a sheet through the screens: home -> Quiz -> "Quiz Difficili" -> its group -> the sheet; the
 * single-answer sheet of 2 questions (at least 1 right) is answered (right, then wrong), handed in
 * and corrected: passed; SaveSchede2 receives the result. The second question's image is a help
 * image, hidden while "Immagine di aiuto" is off. Done, the sheet is repeated from the grid and
 * answered all wrong: not passed, on screen and in what the server stored.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnswerSheetTest : AppTest() {
    @Test
    fun aSheetIsAnsweredHandedInAndCorrected() {
        val app = launchToHome()
        // count returns the text just before a label in the screen's text list, where its number
        // sits. A missing label gives index -2 and throws.
        fun count(label: String) = app.texts().let { it[it.indexOf(label) - 1] }
        app.openSheetFromHome("Quiz Difficili", "Quiz difficili", "La striscia longitudinale continua")
        app.click("1")
        // In the first run, answering moves straight on to the second question.
        assertTrue(app.waitForGone("La striscia longitudinale continua") && app.texts().contains("Le cinture di sicurezza"))
        // The help image is not shown; only its button is.
        assertTrue(app.texts().toString(), app.waitFor("Visualizza\nimmagine"))
        app.click("2")
        app.click("Consegna")
        assertTrue(app.texts().toString(), app.waitFor("Corretti") && app.texts().contains("IDONEO"))
        // One of two correct meets the at-least-one rule, which gives IDONEO.
        assertEquals("1", count("Corretti"))
        assertTrue(app.texts().contains("Risposta esatta"))
        // The server holds a single result with one error.
        assertEquals(1, backend.state.results.single().err)
        // back on the grid the sheet shows its error; tapped again it starts over (Codice.Ripete)
        app.click("Esci")
        // The grid's card carries the group title and the error count 1.
        assertTrue(app.texts().toString(), app.waitFor("Quiz difficili1") && app.texts().contains("1"))
        app.click("checklist")
        assertTrue(app.waitFor("La striscia longitudinale continua"))
        // 1/2 shows the retry started at the first question.
        assertTrue(app.texts().contains("1/2"))
        app.click("2")
        // In the retry, a wrong answer shows the correction and needs Avanti to move on.
        assertTrue(app.waitFor("La risposta corretta è la 1."))
        app.click("Avanti")
        assertTrue(app.waitForGone("La striscia longitudinale continua") && app.texts().contains("Le cinture di sicurezza"))
        app.click("2")
        app.click("Consegna")
        assertTrue(app.texts().toString(), app.waitFor("NON IDONEO"))
        assertEquals("0", count("Corretti"))
        assertEquals("2", count("Errati"))
        // The latest stored result is marked not passed.
        assertFalse(backend.state.results.last().idoneo)
    }
}
