/*
 * Answers all four statements of the first exam sheet with V in the exercise mode, waiting after
 * each Avanti for the next statement's text, then hands the sheet in and checks the statistics
 * page. Two of the four V answers are wrong. The page must therefore show an error average of 2
 * and, for the lesson, 33% answered and 50% right.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.openExamSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * An exam sheet answered in the exercise mode (true, true, true, true: two wrong) and handed
 * in; then Quiz -> "Statistiche" shows, from GetStats2, each topic's completion and correctness
 * and the exam-sheet summary with its error average.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatisticsTest : AppTest() {
    @Test
    fun statisticsShowTopicsAndTheExamSummary() {
        val app = launchToHome()
        app.openExamSheet("La modalità esercitazione", "indica una curva pericolosa a destra")
        for (next in listOf("può essere superata per sorpassare", "è di 130 km/h", "servono solo in autostrada")) {
            app.click("V")
            app.click("Avanti")
            assertTrue(app.texts().toString(), app.waitFor(next))
        }
        app.click("V")
        app.click("Consegna")
        assertTrue(app.texts().toString(), app.waitFor("NON IDONEO"))
        app.click("Esci")
        // Back is pressed at most three times and only while no Statistiche text is on screen. The
        // loop therefore stops on the quiz page however many pages Esci left above it.
        repeat(3) { if (app.texts().none { it == "Statistiche" }) app.back() }   // from the grid and the group page back to the quiz page
        app.click("Statistiche")
        assertTrue(app.texts().toString(), app.waitFor("Riepilogo schede d'esame"))
        val texts = app.texts()
        assertTrue(texts.toString(), texts.contains("Media errori totale schede d'esame: 2"))
        // each lesson: 2 of its 6 answers given (33 %), one of them wrong (50 %)
        assertTrue(texts.toString(), texts.contains("1 - Segnali di pericolo") && texts.contains("33%") && texts.contains("50%"))
    }
}
