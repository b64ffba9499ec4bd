/*
 * Answers only the first of the four statements, then lets five minutes of looper time pass. Five
 * minutes is the exam mode's time, so the sheet must hand itself in with no further taps.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.openExamSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The exam simulation's time-out: when its time (5 minutes for the seed's exam mode) runs
 * out, the sheet is handed in by itself: "exam finished" page and the result sent.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExamTimeOutTest : AppTest() {
    @Test
    fun theExamEndsWhenItsTimeRunsOut() {
        val app = launchToHome()
        app.openExamSheet()
        app.click("V")
        app.settle(5 * 60_000L)
        assertTrue(app.texts().toString(), app.waitFor("ESAME TERMINATO"))
        // Three of the four statements were left unanswered, so the sent result's salt must be 3.
        assertEquals(3, backend.state.results.single().salt)
    }
}
