/*
 * Firebase answer options for a classroom question, whose testo_risposte packs the button texts
 * for each language.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class PossibiliRisposteAula(
    @PropertyName("testo_risposte") var testo_risposte: String = "",
    @PropertyName("tipo_risposta") var tipo_risposta: Int = 0,
) {
    /**
     * Splits on "||" and picks the part at idLinguaAttiva, then splits the text after the first
     * ":" on "_". For example, "A:Si_No||B:Yes_No" with index 1 gives [Yes, No].
     */
    fun listaTestiPulsanti(idLinguaAttiva: Int): List<String> {
        val allLanguages = testo_risposte.split("||")
        if (idLinguaAttiva < allLanguages.size) {
            val fullAnswers = allLanguages[idLinguaAttiva].split(":")
            if (fullAnswers.size > 1) {
                val buttonsTexts = fullAnswers[1].split("_")
                if (buttonsTexts.size >= 2) return buttonsTexts
            }
        }
        // Used when the index is out of range, the part has no ":" or fewer than two texts result.
        return listOf("Vero_", "Falso_")
    }
}
