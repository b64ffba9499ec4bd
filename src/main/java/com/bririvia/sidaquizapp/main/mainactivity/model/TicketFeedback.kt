/*
 * Builds the title and body of a support ticket from the feedback choices plus idCandidato and
 * idAuto.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import android.os.Build
import com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazioni

class TicketFeedback(
    private val feedback: FeedbackValutazioni,
    private val idCandidato: Int,
    private val idAuto: Int
) {

    fun createBodyTicket(): String {
        var text = ""

        // Each checked feedback item adds one "- text" line; unchecked items add nothing.
        feedback.elencoFeedback.forEach {
            if (it.check.value)
                text += "- ${it.testoFeedback}" + "\n"
        }
        text += "\n"
        // inseriamo i dati diagnostica
        text += "TicketNumber: "
        text += "$idCandidato" + "::"
        text += "$idAuto" + "::"
        text += "300.015.002" + "::"
        text += "${Build.MANUFACTURER}" + "::"
        text += "${Build.MODEL}" + "::"
        text += "${Build.VERSION.RELEASE}"

        return text

    }

    fun createTitle(): String {
        return "Richiesta di supporto da SIDA QuizApp"
    }

}
