/*
 * Drives a whole exam simulation through the screens: four statements against a clock, the first
 * answered right and the second wrong, then the summary, the end confirmation and the correction.
 * The result the hand-in sends is read back from the back-end state, which must hold exactly one
 * result with exactly one error.
 */
package com.bririvia.sidaquizapp.quiz

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.openExamSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The landscape exam simulation of an exam sheet (SchedaMinisterialeScreen) against its
 * clock: answer, next, summary, end-exam confirmation, "exam finished" page, the result sent
 * (SaveSchede2) and the correction, where a wrong answer's icon opens its comment.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExamSimulationTest : AppTest() {
    @Test
    fun anExamIsAnsweredEndedAndCorrectedWithComments() {
        val app = launchToHome()
        app.openExamSheet()
        assertTrue(app.texts().contains("Tempo a disposizione"))
        app.click("V")                          // right
        app.click("Successiva")
        assertTrue(app.waitFor("Domanda 2 di 4"))
        app.click("V")                          // wrong: the continuous line must not be crossed
        app.click("Riepilogo")
        assertTrue(app.waitFor("Riepilogo Risposte"))
        app.click("Termina esame")
        app.click("Si")
        assertTrue(app.texts().toString(), app.waitFor("ESAME TERMINATO"))
        // single() also fails when the hand-in sent no result or more than one.
        assertEquals(1, backend.state.results.single().err)
        app.click("Visualizza correzione")
        assertTrue(app.waitFor("NON IDONEO"))
        // The comment icons are the clickable nodes whose content description contains segnalibro.
        // Index 1 is taken as the second statement's icon, the wrong one, whose comment is then
        // expected. Its action is invoked directly because click would always pick the first
        // match.
        val commentIcons = app.nodes().filter {
            it.config.contains(SemanticsActions.OnClick) &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("segnalibro") == true
        }
        commentIcons[1].config[SemanticsActions.OnClick].action?.invoke()
        assertTrue(app.texts().toString(), app.waitFor("Non si può superare nemmeno per sorpassare."))
    }
}
