/*
 * Carries a question list, remaining time as text, a correction-mode flag and callbacks to close,
 * finish or jump to a question.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

/**
 * Every field has a default, so an empty instance is valid.
 */
data class RevisoneSchedaMinisterialeData(
    val listaDomande: List<DomandaMinisteriale> = emptyList(),
    val tempoRimasto: String = "",
    val closeRiepilogo: () -> Unit = {},
    val terminaEsame: () -> Unit = {},
    val modalitaCorrezione: Boolean = false,
    val goToQuizOnBookMark: (Int) -> Unit = {}
)
