/*
 * Holds correct and wrong counts plus a pass flag, set directly or taken from a
 * CorrezioneSchedaData result.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData

/**
 * For example, 30 correct, 2 wrong and 1 skipped give esatte 30 and errate 3.
 */
data class RiepilogoConteggi(
    val esatte: Int = 0,
    val errate: Int = 0,
    val idoneo: Boolean = false
) {
    // Skipped questions are counted as wrong.
    constructor(schedaCorrettaData: CorrezioneSchedaData) : this(
        schedaCorrettaData.numeroQuizCorretti,
        schedaCorrettaData.numeroQuizSbagliati + schedaCorrettaData.numeroQuizSaltati,
        schedaCorrettaData.isIdoneo
    )
}
