/*
 * Holds the colors of up to four answer buttons, indexed 0 to 3. The first two double as true and
 * false for two-choice quizzes. Setters map an answer state (correct, wrong, disabled,
 * facsimile-selected, skipped) to a theme color. colorName maps those colors back to labels for
 * the first three buttons.
 */
package com.bririvia.sidaquizapp.main.quiz.model

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColor
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark
import com.bririvia.sidaquizapp.ui.theme.buttonSelezionatoFacSimile
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato

/**
 * Fields are mutable and start as ColoreNonSvolta, so an unset button reads as not answered.
 */
data class ButtonColorRisposte(
    var firstButtonColor: Color = ColoreNonSvolta,
    var secondButtonColor: Color = ColoreNonSvolta,
    var thirdButtonColor: Color = ColoreNonSvolta,
    var fourthButtonColor: Color = ColoreNonSvolta
) {

    //UTILS ESTERNE
    fun setTrueButton(color: Color) {
        // Two-choice quizzes use the first button for true; setFalseButton uses the second for
        // false.
        this.firstButtonColor = color
    }

    fun setFalseButton(color: Color) {
        this.secondButtonColor = color
    }

    fun setButtonCorretta(buttonIndex: Int) {
        setButtonColorByIndex(buttonIndex, ColoreCorretta)
    }

    fun setButtonSbagliata(buttonIndex: Int) {
        setButtonColorByIndex(buttonIndex, ColoreSbagliata)
    }

    /**
     * Dark mode picks the dark grey, otherwise the light grey.
     */
    fun setButtonDisattivata(buttonIndex: Int, isDarkMode: Boolean) {
        setButtonColorByIndex(buttonIndex, if (isDarkMode) ColoreDisattivataDark else ColoreDisattivataLight)
    }

    fun setButtonFacSimile(buttonIndex: Int) {
        setButtonColorByIndex(buttonIndex, ColoreSelezionataFacSimile)
    }

    fun setButtonSaltata(buttonIndex: Int) {
        setButtonColorByIndex(buttonIndex, ColoreSaltata)
    }

    /**
     * Colors only the selected button. For example, correct 2 and selected 1 turns button 1 red
     * and leaves button 2 unchanged.
     */
    fun setButtonCorrettaSbagliata(idxCorretta: Int, idxSelezionata: Int) {
        if (idxCorretta == idxSelezionata) setButtonCorretta(idxSelezionata) else setButtonSbagliata(idxSelezionata)
    }

    /**
     * Indices outside 0 to 3 change nothing.
     */
    private fun setButtonColorByIndex(buttonIndex: Int, color: Color) {
        when (buttonIndex) {
            0 -> this.firstButtonColor = color
            1 -> this.secondButtonColor = color
            2 -> this.thirdButtonColor = color
            3 -> this.fourthButtonColor = color
        }
    }

    val trueButtonColor: Color get() = firstButtonColor

    val falseButtonColor: Color get() = secondButtonColor

    /**
     * Any index outside 0 to 3 returns ColoreNonSvolta.
     */
    fun getButtonColorByIndex(quizIndex: Int): Color =
        when (quizIndex) {
            0 -> firstButtonColor
            1 -> secondButtonColor
            2 -> thirdButtonColor
            3 -> fourthButtonColor
            else -> ColoreNonSvolta
        }

    /**
     * Covers only the first three buttons; the fourth is never included.
     */
    fun asColorString123() = "${colorName(firstButtonColor)}, ${colorName(secondButtonColor)}, ${colorName(thirdButtonColor)}"

    /**
     * Compares by Color equality, checking in this order, so if two theme colors were equal the
     * first label listed would win. Unknown colors yield an empty string.
     */
    private fun colorName(color: Color): String = when (color) {
        ColoreCorretta -> "VERDE"
        ColoreSbagliata -> "ROSSO"
        ColoreDisattivataLight -> "GRIGIO"
        ColoreDisattivataDark -> "GRIGIOSCURO"
        ColoreNonSvolta -> "BLU"
        ColoreSelezionataFacSimile -> "BLU-FS"
        ColoreSaltata -> "VERDEOPACO"
        else -> ""
    }

    companion object {
        val ColoreCorretta: Color = corretto
        val ColoreSbagliata: Color = sbagliato
        val ColoreDisattivataLight: Color = buttonGreyColor
        val ColoreDisattivataDark: Color = buttonGreyColorDark
        val ColoreNonSvolta: Color = bluePrincipale
        val ColoreSelezionataFacSimile: Color = buttonSelezionatoFacSimile
        /**
         * The same color as a correct answer at 30 percent opacity. The alpha difference keeps it
         * distinct from ColoreCorretta in colorName.
         */
        val ColoreSaltata: Color = corretto.copy(alpha = 0.3f)
    }

}
