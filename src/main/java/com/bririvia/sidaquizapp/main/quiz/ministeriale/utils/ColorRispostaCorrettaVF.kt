/*
 * Picks highlight colours for a true/false answer. Only the option the user chose gets coloured:
 * the theme's correct or wrong colour, depending on esitoX. The other option keeps defaultColor.
 * Each read of coloreRisposta builds a new ColorRisposte and fills it through coloreEsitoX.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.utils

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.ui.theme.quizMinisterialeEsatto
import com.bririvia.sidaquizapp.ui.theme.quizMinisterialeErrato

class ColorRispostaCorrettaVF(
    private val rispostaUtenteVF: EERispostaVF?,
    private val esitoX: EEsitoX,
    private val defaultColor: Color = Color.Transparent
) {

    val coloreRisposta: ColorRisposte
        get(){
            val risposte = ColorRisposte(
                vero = defaultColor,
                falso = defaultColor
            )

            // A null answer leaves both options at defaultColor. For example, FALSO with CORRETTO
            // colours only falso, with quizMinisterialeEsatto.
            rispostaUtenteVF?.let{ rispostaVF ->
                if (rispostaVF == EERispostaVF.VERO){
                    risposte.vero = coloreEsitoX
                }
                if (rispostaVF == EERispostaVF.FALSO){
                    risposte.falso = coloreEsitoX
                }
            }

            return risposte
        }

    val coloreEsitoX: androidx.compose.ui.graphics.Color
        get() {
            // Any answered outcome other than CORRETTO gets the wrong colour. An unanswered
            // outcome falls back to defaultColor.
            return if (esitoX.isRisposto){
                when (esitoX) {
                    EEsitoX.CORRETTO -> {
                        quizMinisterialeEsatto
                    }
                    else -> {
                        quizMinisterialeErrato
                    }
                }
            } else defaultColor
        }

}
