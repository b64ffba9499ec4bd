/*
 * Builds the Italian help texts for the practice and exam-simulation modes as annotated strings,
 * with key words set through appendBold.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.bririvia.sidaquizapp.main.quiz.ministeriale.utils.HelperCompatibilitaLingua
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

object TestiModalita {

    /**
     * A plain String, not annotated, so it can be a compile-time constant.
     */
    const val PiePaginaSimulazione = "Escluse le regioni Sicilia, Trentino Alto Adige, Valle D'Aosta, Friuli Venezia Giulia"

    /**
     * Built once, on the object's first use, because it does not depend on the language.
     */
    val textEsercitazione: AnnotatedString = buildAnnotatedString{
        append("La modalità ")
        appendBold("esercitazione (verticale)")
        append(" è ottimizzata per il tuo dispositivo mobile, veloce e semplice, ti aiuta a studiare i quiz")
    }

    /**
     * Rebuilt on every call, because the middle paragraph depends on the language given.
     */
    fun getTextSimulazione(idLingua: ELingua): AnnotatedString = buildAnnotatedString {
        append("Per fare come se fossi ")
        appendBold("all’esame")
        append(" metti il tuo dispositivo in ")
        appendBold("orizzontale")
        append(".\nPer vedere lo schermo come all’esame, esercitati sul computer della tua autoscuola oppure con "+
        "www.quizguida.example.")
        // Only for a language the helper reports as not compatible does the text list the three
        // languages the quizzes can be taken in.
        if(!HelperCompatibilitaLingua(idLingua).isLinguaCompatibile()){
            append("\nPotrai fare i quiz in ")
            appendBold("italiano")
            append(", ")
            appendBold("tedesco")
            append(" o ")
            appendBold("francese")
            append(".")
        }
        append("\n\nPrima di fare come all’esame, guarda le istruzioni nel \"")
        appendBold("tutorial per l’esame")
        append("\" che trovi nelle videolezioni")
    }
}
