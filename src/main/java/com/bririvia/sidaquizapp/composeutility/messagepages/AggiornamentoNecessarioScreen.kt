/*
 * Shows a full-screen update-required message with a fixed title, the caller's message, a "Play
 * Store" text and the onAction callback, all inside a fade animation. The preview at the end
 * renders it visible with a sample message and a no-op action.
 */
package com.bririvia.sidaquizapp.composeutility.messagepages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.FullMessageScreenSize

@Composable
fun AggiornamentoNecessarioScreen(
    visible: Boolean,
    message: String,
    onAction: () -> Unit
) {
    // Fades in over 500 ms from alpha 0 and fades out over 250 ms, so hiding is quicker than
    // showing.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(500), initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(250), targetAlpha = 0f)
    ) {
        // Texts and callback go in positionally through ErrorMessageData, and two drawables, named
        // as light and dark variants, go through DrawableResTheme.
        FullMessageScreenSize(
            ErrorMessageData(
                "Aggiornamento\nnecessario",
                message,
                "Play Store",
                onAction
            ),
            DrawableResTheme(
                R.drawable.aggiornamento_store_light,
                R.drawable.aggiornamento_store_dark
            )
        )
    }
}

@Preview
@Composable
fun PreviewAggiornamentoNecessarioScreen() {
    AggiornamentoNecessarioScreen(
        visible = true,
        message = "..scarica l'aggiornamento",
        onAction = {}
    )
}
