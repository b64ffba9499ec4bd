/*
 * Records one TipoQuiz state per quiz, in call order, and maps those states to Compose colors for
 * a progress bar. addColor appends to a private list, and colorList rebuilds the mapping on every
 * read, so it reflects all earlier addColor calls.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.ui.theme.Abilitato
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.buttonSelezionatoFacSimile
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato

data class ProgressQuizColors(
    //Tipo stato del quiz che apparirà nella progressbar
    private val colors: MutableList<TipoQuiz> = mutableListOf(),
    var current: Int = -1
) {

    fun addColor(color: TipoQuiz) {
        colors.add(color)
    }

    val colorList: List<Color> get() {
        return colors.map {
            when (it) {
                // Unattempted and skipped questions use translucent copies of their base colors,
                // with alpha 0.16 and 0.3.
                TipoQuiz.NonSvolto -> Abilitato.copy(alpha = 0.16f)
                TipoQuiz.Corrente -> bluePrincipale
                TipoQuiz.Giusto -> corretto
                TipoQuiz.Sbagliato -> sbagliato
                TipoQuiz.Saltato -> sbagliato.copy(alpha = 0.3f)
                TipoQuiz.RispostoEsame -> buttonSelezionatoFacSimile
            }
        }
    }
}
