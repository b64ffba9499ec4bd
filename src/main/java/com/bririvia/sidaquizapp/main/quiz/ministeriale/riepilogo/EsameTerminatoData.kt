/*
 * Carries the exam results as preformatted strings, plus callbacks for leaving the sheet and
 * opening the summary.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo

data class EsameTerminatoData(
    val durataEsame: String,
    val oraInizio: String,
    val oraFine: String,
    val numeroRisposte: String,
    val candidato: String,
    val esciDallaScheda: () -> Unit,
    val visualizzaRiepilogo: () -> Unit
)
