/*
 * Checks that a done exam sheet whose activation code forbids repeats opens with its stored result
 * instead of fresh answers. The back-end state is edited under its lock before launch. The sheet
 * is then opened in the exercise mode from the grid, and the second statement's comment must
 * appear.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.stubs.backend.BackendState
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.openExamSheet
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * A done sheet reloaded: mrossi's code allows no repeat and the server holds his result of the first
 * exam sheet, its second quiz wrong. Opened from the grid, the done sheet reloads its answers
 * (LoadScheda2) and shows them corrected: the wrong second quiz with its comment.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoneSheetReloadTest : AppTest() {
    @Test
    fun aDoneSheetThatCannotBeRepeatedReloadsItsResult() {
        backend.state.locked {
            val c = code(5001)!!
            // Every field of the activation code is copied unchanged except ripete, which is set
            // to 0. The rebuilt entry replaces the old one at the same index.
            codes[codes.indexOf(c)] = BackendState.ActivationCode(c.idCodice, c.codice, c.name, c.kid, c.listId, c.idAuto, ripete = 0, owner = c.owner)
            results += BackendState.SheetResult(101, 5001, 1, 3, "2026-12-14T10:00:00", 0, 1, 0, 120,
                listOf(301L to 3L, 302L to 4L, 303L to 3L, 304L to 3L), true, nextSeq())
        }
        val app = launchToHome()
        app.openExamSheet("La modalità esercitazione", "indica una curva pericolosa a destra")   // the vertical mode
        app.click("Avanti")
        // One Avanti reaches the second statement and its comment already shows. That proves the
        // answers were reloaded and corrected rather than asked again.
        assertTrue(app.texts().toString(), app.waitFor("Non si può superare nemmeno per sorpassare."))
    }
}
