/*
 * Groups the callbacks and alignment settings that quiz text composables use to show text, open
 * dictionary popups and request audio or error popups for an EAudioType.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

data class QuizTextAndSpeechData(
    val createAndShowDictionaryPopUp: ((AnnotatedString.Range<String>) -> Unit),
    val textAlignment: TextAlign,
    val textAlignmentTradotto: TextAlign,
    val isDoubleMode: Boolean,
    val showTestoTradotto: Boolean,
    val quizTextAudioIndicator: EAudioIndicator,
    val getAudio: ((EAudioType) -> Unit),
    val getErrorPopUpData: ((EAudioType) -> Unit),
) {
    /**
     * True only when double mode is on and the translated text is set to show.
     */
    val isDoubleModeAndShowTraduzione: Boolean get() {
        return isDoubleMode && showTestoTradotto
    }

    /**
     * Only TextAlign.Start maps to Alignment.Start; any other value, such as Center or Justify,
     * maps to Alignment.End.
     */
    val horizontalAlignment: Alignment.Horizontal get() {
        return if (textAlignment == TextAlign.Start) {
            Alignment.Start
        } else {
            Alignment.End
        }
    }
}
