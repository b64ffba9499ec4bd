package com.bririvia.sidaquizapp.login.logincode

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Input mask of the activation code field: the code is made of CODE_LENGTH letters and digits
 * (printed on the card in groups of 5, 5 and 3, see Codice.getSeparatedCodeString), so every edit,
 * typed or scanned, is reduced to upper-case letters and digits, at most CODE_LENGTH of them. The
 * separators are only drawn by the field, never stored.
 *
 * @param currentValue the value the field holds before the edit
 */
class MascheraBarcodeMgr(private val currentValue: TextFieldValue) {

    companion object {
        const val CODE_LENGTH = 13

        fun cleanCode(text: String): String =
            text.uppercase().filter { it in 'A'..'Z' || it in '0'..'9' }.take(CODE_LENGTH)
    }

    /**
     * The masked value of a field edit; the cursor keeps its place among the characters that are
     * left, so removing a separator or a lower-case letter does not move it to the end.
     */
    fun getNewTextFieldValue(newValue: TextFieldValue): TextFieldValue {
        val masked = cleanCode(newValue.text)
        // An edit that only adds refused characters (or goes past the length) leaves the field
        // as it was.
        if (masked == currentValue.text && newValue.text.length > currentValue.text.length)
            return currentValue
        val charsBeforeCursor = cleanCode(newValue.text.take(newValue.selection.end)).length
        return TextFieldValue(masked, TextRange(charsBeforeCursor.coerceAtMost(masked.length)))
    }

    /**
     * The masked value of a whole code, e.g. a scanned one, with the cursor after its last
     * character.
     */
    fun getNewTextFieldValue(code: String): TextFieldValue {
        val masked = cleanCode(code)
        return TextFieldValue(masked, TextRange(masked.length))
    }
}
