/*
 * Renders the quiz's annotated text as scrollable clickable text inside a BoxWithConstraints,
 * shrinking the font until the text fits and opening a dictionary popup when an annotated span is
 * tapped. The font size and the fade flag live in MutableState objects owned by the caller.
 * Lowering fontResize during layout recomposes the text and measures it again, so the shrinking
 * repeats one step at a time. A fade overlay is drawn only when the text can scroll and has more
 * than three lines.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.shared.logger.LogManager

class QuizTextFieldBoxContent(
    private val scrollState: ScrollState,
    private val fontResize: MutableState<TextUnit>,
    private val showTextFade: MutableState<Boolean>,
    private val textColor: Color,
    private val testoQuiz: AnnotatedString,
    private val minimumFontSize: TextUnit,
    private val createAndShowDictionaryPopUp: (AnnotatedString.Range<String>) -> Unit
) {

    /**
     * This must run inside a BoxWithConstraints content lambda, because overflow is judged against
     * boxScope.constraints.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        val modifierText = Modifier
            .wrapContentHeight()
            .verticalScroll(scrollState)
        val fontSize = fontResize.value
        val styleText =
            TextStyle(
                fontSize = fontSize,
                fontFamily = FontFamily.SansSerif,
                textDirection = TextDirection.Content,
                color = textColor
            )
        val onTextLayout: (TextLayoutResult) -> Unit = { textLayoutResult ->
            // Shrink the font by one step while the text overflows the box, down to the minimum size
            if (textLayoutResult.size.width > boxScope.constraints.maxWidth || textLayoutResult.size.height > boxScope.constraints.maxHeight) {
                if (fontResize.value > minimumFontSize) {
                    // One sp per layout pass, so 20.sp becomes 19.sp. The check is against the
                    // current size, so a minimum that is not a whole step away can be undershot
                    // once.
                    fontResize.value = fontResize.value.value.minus(1).sp
                }
            }
            if (scrollState.maxValue != 0 ) {
                showTextFade.value =  textLayoutResult.lineCount > 3
            }
        }

        // The tap offset is a character index. Only the first annotation covering it is used, and
        // a tap on plain text does nothing.
        val onClick: (Int) -> Unit = { offset ->
            testoQuiz
                .getStringAnnotations(start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation ->
                    LogManager.d("Annotation", annotation.item)
                    createAndShowDictionaryPopUp(annotation)
                }
        }

        ClickableText(
            text = testoQuiz,
            style = styleText,
            modifier = modifierText,
            onTextLayout = onTextLayout,
            onClick = onClick
        )
        // Both conditions are rechecked here, since the flag may be stale from an earlier,
        // scrollable layout.
        if (showTextFade.value && scrollState.maxValue != 0) {
            boxScope.FadeScrollText(scrollState)
        }
    }

}
