/*
 * Draws one picker label as centred text with its own gesture handling.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign

/**
 * One centred label of the picker column. The empty long-press handler keeps a long press on the
 * label from starting a text selection.
 */
@Composable
internal fun Label(text: String, modifier: Modifier) {
    Text(
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(onLongPress = {})
        },
        text = text,
        textAlign = TextAlign.Center,
    )
}
