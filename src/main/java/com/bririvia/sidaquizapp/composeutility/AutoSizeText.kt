/*
 * Shrinks text to fit by trial layouts. Every layout pass reports whether the text overflowed, and
 * an overflow moves sizeIndex to the next, smaller entry, which recomposes and lays the text out
 * again. readyToDraw keeps drawing suppressed until a pass fits or the list runs out.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Text that tries the font sizes of fontSizes in order (largest first, see FontSizeList) and keeps
 * the first one whose layout does not overflow the space given; the smallest size is kept even if
 * it still overflows, and then overflow applies. Nothing is drawn until a size has been chosen, so
 * the larger attempts never flash on screen.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSizes: List<TextUnit> = FontSizeList.suggestedFontSizes,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Restarts from the largest size whenever the text or the list changes.
    var sizeIndex by remember(text, fontSizes) { mutableIntStateOf(0) }
    // Reset together with sizeIndex, so a new text stays hidden until its own size is found.
    var readyToDraw by remember(text, fontSizes) { mutableStateOf(false) }

    // With an empty fontSizes, getOrElse falls back to TextUnit.Unspecified, the inherited size;
    // lastIndex is then -1, so the first pass already draws.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSizes.getOrElse(sizeIndex) { TextUnit.Unspecified },
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && sizeIndex < fontSizes.lastIndex) {
                // Example with 24, 20 and 16 sp: 24 overflows and the index becomes 1; 20 fits and
                // is drawn. If 16 overflowed as well, index 2 is the last one, so it is drawn
                // anyway.
                sizeIndex++
            } else {
                readyToDraw = true
            }
        }
    )
}
