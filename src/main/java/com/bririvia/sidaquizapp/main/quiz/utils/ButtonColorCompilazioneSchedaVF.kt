/*
 * Works out the colours of the two true/false answer buttons from the stored outcome, the correct
 * answer and two flags. getButtonColor starts from a default ButtonColorRisposte and changes it
 * only once the user has answered or the scheda is done. canIShowButtonColor then decides between
 * two modes: revealing right and wrong, or marking only the user's choice.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.main.quiz.esitoPagina.UtilsRispostaVF
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX

// con questa classe di costruzione e possibile settare i colori dei pulsanti Vero (primo) e
// Falso (secondo) durante la compilazione di una scheda vero/falso
class ButtonColorCompilazioneSchedaVF(
    var esitoX: EEsitoX,
    var rispostaEsatta: EERispostaVF,
    // se devo nascondere la risposta
    var nascondiRisposta: Boolean,
    var isSchedaFatta: Boolean
) : ButtonColorCompilazioneSchedaItf {

    override fun getButtonColor(isDarkMode: Boolean): ButtonColorRisposte {
        val colors = ButtonColorRisposte()

        // The user's answer is derived from the stored outcome: null while the quiz is unanswered.
        val rispostaUtente = if (esitoX.isRisposto) UtilsRispostaVF(esitoX, rispostaEsatta).rispostaUtente else null
        // rispostaDefault is true when the outcome is not answered, and also when UtilsRispostaVF
        // yields no user answer.
        val rispostaDefault = rispostaUtente == null

        // colora i bottoni solo se l'utente ha risposto o la scheda e' stata completata
        if (!rispostaDefault || isSchedaFatta) {
            val indiceRispostaEsatta = indexOf(rispostaEsatta)
            // -1 matches neither button index, so when there is no user answer no button is marked
            // wrong or fac-simile.
            val indiceRispostaUtente = rispostaUtente?.let { indexOf(it) } ?: -1
            // There are only two buttons, indices 0 and 1 from indexOf. For example, with correct
            // answer FALSO, user answer VERO and the answer shown, button 1 is corretta and button
            // 0 is sbagliata.
            for (i in 0 until 2) {
                if (canIShowButtonColor()) {
                    if (i == indiceRispostaEsatta) {
                        // A skipped quiz shows the correct answer as skipped, not as correct.
                        if (rispostaDefault) colors.setButtonSaltata(i) else colors.setButtonCorretta(i)
                    } else if (i == indiceRispostaUtente) {
                        colors.setButtonSbagliata(i)
                    } else {
                        colors.setButtonDisattivata(i, isDarkMode)
                    }
                } else {
                    // With the answer hidden only the user's choice is highlighted.
                    if (i == indiceRispostaUtente) colors.setButtonFacSimile(i)
                    else colors.setButtonDisattivata(i, isDarkMode)
                }
            }
        }
        // If the quiz is unanswered and the scheda is not done, the colours come back exactly as
        // the ButtonColorRisposte constructor set them.
        return colors
    }

    // Vero is the first button, Falso the second.
    private fun indexOf(risposta: EERispostaVF): Int = if (risposta == EERispostaVF.VERO) 0 else 1

    // ritorna true se posso mostrare la risposta esatta: a scheda fatta la mostra sempre
    private fun canIShowButtonColor(): Boolean = !nascondiRisposta || isSchedaFatta
}
