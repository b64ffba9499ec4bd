package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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

/**
 * The quiz text inside its measuring box: the font shrinks one step per layout pass while the text
 * overflows the box, down to minimumFontSize; a scrollable text longer than three lines is marked
 * reduced and gets the fade at its edge. Tapping a marked word opens its dictionary entry.
 * Same behaviour as QuizTextFieldBoxContent, with the state held by the caller.
 */
@Composable
fun BoxWithConstraintsScope.QuizTextFieldContent(
    scrollState: ScrollState,
    color: Color,
    testoQuiz: AnnotatedString,
    lineHeight: TextUnit,
    createAndShowDictionaryPopUp: (AnnotatedString.Range<String>) -> Unit,
    fontSize: () -> TextUnit,
    onFontSizeChange: (TextUnit) -> Unit,
    isReduced: () -> Boolean,
    onIsReducedChange: (Boolean) -> Unit,
    minimumFontSize: TextUnit = 12.sp
) {
    val boxScope = this
    val styleText = TextStyle(
        fontSize = fontSize(),
        lineHeight = lineHeight,
        fontFamily = FontFamily.SansSerif,
        textDirection = TextDirection.Content,
        color = color
    )
    val onTextLayout: (TextLayoutResult) -> Unit = { textLayoutResult ->
        if (textLayoutResult.size.width > boxScope.constraints.maxWidth || textLayoutResult.size.height > boxScope.constraints.maxHeight) {
            // Shrinking stops at minimumFontSize; text still overflowing then scrolls.
            if (fontSize() > minimumFontSize) {
                onFontSizeChange(fontSize().value.minus(1).sp)
            }
        }
        if (scrollState.maxValue != 0) {
            // Fade is requested only for scrollable text longer than three lines.
            onIsReducedChange(textLayoutResult.lineCount > 3)
        }
    }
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
        modifier = Modifier
            .wrapContentHeight()
            .verticalScroll(scrollState),
        onTextLayout = onTextLayout,
        onClick = onClick
    )
    // Checking maxValue again hides the fade if a smaller font removed the need to scroll.
    if (isReduced() && scrollState.maxValue != 0) {
        FadeScrollText(scrollState)
    }
}
