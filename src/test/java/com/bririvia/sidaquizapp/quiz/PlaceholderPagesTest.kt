/*
 * Empties the personal sheets and removes every sheet with idb 2 from the first quiz list, both
 * before launch. It then checks that both quiz sections show a placeholder text instead of sheets
 * to open.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.stubs.backend.BackendState
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The placeholder pages: with no sheet from the school the "Quiz dell'autoscuola" card
 * says the section is not active; with no difficult sheet in the list "Quiz Difficili" says the
 * section is not provided for the code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceholderPagesTest : AppTest() {
    @Test
    fun sectionsWithoutSheetsShowTheirPlaceholder() {
        backend.state.personalSheets.clear()
        with(backend.state.listati[0]) {
            // Every field of the list is copied unchanged except sheets, which loses its entries
            // with idb 2. The rebuilt list replaces index 0.
            backend.state.listati[0] = BackendState.QuizList(listId, kid, nome, verData, lastVerData, listType, listPlugin,
                languages, descr, title, lessons, topics, questions, books, modes, sheets.filter { it.idb != 2 })
        }
        val app = launchToHome()
        app.click("Quiz")
        app.click("Quiz dell'autoscuola")
        assertTrue(app.texts().toString(), app.waitFor("contatta la tua scuola guida"))
        // Back returns to the quiz page, whose Quiz Difficili card is waited for before it is
        // clicked.
        app.back()
        assertTrue(app.waitFor("Quiz Difficili"))
        app.click("Quiz Difficili")
        assertTrue(app.texts().toString(), app.waitFor("Sezione non prevista per questo codice"))
    }
}
