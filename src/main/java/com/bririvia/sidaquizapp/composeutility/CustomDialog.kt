/*
 * Draws a modal overlay in Compose: a half-transparent black backdrop that fills the screen, with
 * the caller's content on a rounded, elevated surface in the center. Whether it shows is local
 * state that starts true, so the overlay fades in over 500 ms when first composed. A back press or
 * a tap outside the surface sets that state false, which starts the fade-out, and calls
 * onDismissRequest.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CustomDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit
) {
    // Starts true so the overlay appears and fades in right away; remember keeps it false after a
    // dismissal across recompositions.
    var show by remember { mutableStateOf(true) }

    // While this is composed, Back closes the dialog instead of going to the host screen.
    BackHandler {
        show = false
        onDismissRequest()
    }
    AnimatedVisibility(
        visible = show,
        enter = fadeIn(animationSpec = tween(durationMillis = 500)),
        exit = fadeOut(animationSpec = tween(durationMillis = 500)),
    ) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
            // Full-screen transparent layer: tapping outside the dialog dismisses it
            Column(
                modifier = Modifier.fillMaxSize().clickable(onClick = {
                    show = false
                    onDismissRequest()
                },),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){}
            // Comes after the clickable layer, so it draws on top and taps on the dialog reach the
            // surface first.
            Surface(
                modifier = modifier,
                shape = RoundedCornerShape(12.dp),
                color = backgroundColor,
                elevation = 4.dp,
                content = content
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCustomDialog() {
    // Shows the overlay with empty content and a dismiss callback that does nothing.
    CustomDialog(
        onDismissRequest = {},
        content = {}
    )
}
