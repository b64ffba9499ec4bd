package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColor
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark

// con questa classe di costruzione e possibile settare i diversi stati di colore
// di compilazione scheda
class ButtonColorCompilazioneSchedaSingleMode(var indiceRispostaUtente:Int,
                                        var indiceRispostaEsatta:Int,
                                        // se devo nascondere la risposta
                                        var nascondiRisposta:Boolean,
                                        var isSchedaFatta:Boolean,
                                        var numberOfAnswer:Int): ButtonColorCompilazioneSchedaItf {

    override fun getButtonColor(isDarkMode:Boolean): ButtonColorRisposte {

        val colors = ButtonColorRisposte()

        // -1 means the user has not answered this question.
        val rispostaDefault = indiceRispostaUtente == -1
        val rispostaEsatta = indiceRispostaEsatta == indiceRispostaUtente

        // colora i bottoni solo se l'utente ha risposto o la scheda e' stata completata
        if (!rispostaDefault || isSchedaFatta){

            // controlla se posso colorare l'aggancio
            val canColor = canIShowButtonColor()

            // Loops over every answer button; indices at or beyond numberOfAnswer are never
            // coloured.
            val h = numberOfAnswer

            // per ogni bottone imposta il colore adatto
            for (i in 0 until h)
            {
                // guarda se posso mostrare la risposta esatta e disattivare gli altri
                if (canColor) {
                    if (i == indiceRispostaEsatta) {
                        // When the correct answer is revealed but the user skipped, it is marked
                        // as skipped, not correct.
                        if (rispostaDefault) {
                            colors.setButtonSaltata(i)
                        } else {
                            colors.setButtonCorretta(i)
                        }
                    }
                    else if (i == indiceRispostaUtente && !rispostaEsatta && !rispostaDefault) {
                        colors.setButtonSbagliata(i)
                    } else {
                        colors.setButtonDisattivata(i, isDarkMode)
                    }
                }
                else
                {
                    // With the answer hidden, only the user's choice is highlighted, giving no
                    // hint of correctness.
                    if (i == indiceRispostaUtente) {

                        colors.setButtonFacSimile(i)
                    }
                    else {
                        colors.setButtonDisattivata(i, isDarkMode)
                    }
                }
            }

        }


        return colors
    }

    // ritorna true se possa avere accesso esule info Risposta
    private fun canIShowButtonColor():Boolean
    {
        // Once the sheet is done the answer is always shown, even if hiding was requested.
        return !nascondiRisposta || isSchedaFatta

    }

    // ritorna il colore del bottone settato se deactivo
    private fun isDarkModeOn(isDarkMode: Boolean): Color {

        return if (isDarkMode)
        {
            buttonGreyColorDark
        }
        else
        {
            buttonGreyColor
        }

    }

}
