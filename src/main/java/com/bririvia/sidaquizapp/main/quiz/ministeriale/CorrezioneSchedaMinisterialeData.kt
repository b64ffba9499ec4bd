/*
 * Bundles what correcting a ministerial sheet needs: the questions, summary counts, a summary
 * flag, and callbacks for finishing the sheet and opening a comment by question id.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

data class CorrezioneSchedaMinisterialeData(
    val showRiepilogo: Boolean = false,
    val listaDomande: List<DomandaMinisteriale> = emptyList(),
    var riepilogoConteggi: RiepilogoConteggi = RiepilogoConteggi(),
    val onFineScheda: () -> Unit = {},
    val onShowCommento: (idQuizDomanda: Int) -> Unit = {}
)
