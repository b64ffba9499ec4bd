/*
 * Seeds a done exam-sheet result built from that sheet's own statements, so the review of errors
 * has exactly one statement to ask. It then answers that statement right through the screens and
 * checks the counts on the correction page.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.stubs.backend.BackendState
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Review of errors through the screens: the server holds an exam sheet done with its first statement wrong;
 * home -> Quiz -> "Ripasso Errori" -> all topics -> the review sheet (GetRipasso) holds that one
 * statement; answered right and handed in, it counts 1 right quiz and is passed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewErrorsTest : AppTest() {
    @Test
    fun theWrongAnswerComesBackAsAReviewSheet() {
        backend.state.locked {
            val sheet = sheet(1, 3, 101)!!
            // Each statement id is paired with a number: 4 for the first item and 3 for all the
            // others, so only the first differs. The sheet's hw and lw are copied from the sheet
            // itself.
            results += BackendState.SheetResult(101, 5001, sheet.hw, sheet.lw, BackendState.rfc1123Now(), 0, 1, 0, 120,
                sheet.items.mapIndexed { i, q -> q.statId to if (i == 0) 4L else 3L }, false, nextSeq())
        }
        val app = launchToHome()
        // count returns the text just before a label, where the page shows that label's number.
        // For example, "1" comes right before "Corretti".
        fun count(label: String) = app.texts().let { it[it.indexOf(label) - 1] }
        app.click("Quiz")
        app.click("Ripasso Errori")
        assertTrue(app.texts().toString(), app.waitFor("Tutti gli argomenti"))
        app.click("Tutti gli argomenti")
        // click matches by containment, so the clickable holding the fragment notifi is the one
        // tapped.
        app.click("notifi")
        assertTrue(app.texts().toString(), app.waitFor("indica una curva pericolosa a destra"))
        app.click("V")
        app.click("Consegna")
        assertTrue(app.texts().toString(), app.waitFor("Corretti") && app.texts().contains("IDONEO"))
        assertEquals("1", count("Corretti"))
        assertEquals("0", count("Errati"))
    }
}
