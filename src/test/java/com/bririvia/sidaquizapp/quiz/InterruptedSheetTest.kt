/*
 * Answers one statement of the first topic sheet and backs out to home. It then checks that home's
 * Quiz button offers the interrupted sheet again and reopens it on the statement after the
 * answered one.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Resuming an interrupted sheet (and answering a true/false sheet): a true/false sheet answered once and left is
 * offered again by home's Quiz button (PopupSchedaInterrotta); "SI" reopens it past its answer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InterruptedSheetTest : AppTest() {
    @Test
    fun aStartedSheetIsResumedFromHome() {
        val app = launchToHome()
        app.openSheetFromHome()
        app.click("V")
        assertTrue(app.waitFor("obbliga a svoltare a destra"))
        app.back()
        assertTrue(app.waitFor("!"))   // the grid marks it interrupted
        // Three more backs return to home, which is recognised by its QR Code text.
        app.back()
        app.back()
        app.back()
        assertTrue(app.waitFor("QR Code"))
        app.click("Quiz")
        assertTrue(app.texts().toString(), app.waitFor("Scheda interrotta"))
        app.click("SI")
        assertTrue(app.texts().toString(), app.waitFor("obbliga a svoltare a destra"))
    }
}
