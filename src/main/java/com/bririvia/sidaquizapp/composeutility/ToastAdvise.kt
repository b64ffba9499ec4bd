/*
 * Draws a pill-shaped toast message with an optional leading icon, whose text, icon and background
 * colors follow a dark-mode flag. ToastAdvise renders the pill itself, and BottomToastAdvise wraps
 * it in a full-size column that pins it to the bottom center and fades it in and out as its
 * visible flag changes. The caller owns that flag: nothing here hides the toast on a timer. The
 * previews render both variants in light and dark mode.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale

/**
 * The CircleShape rounds both ends of the surface, so the toast stays pill-shaped whatever the
 * message length.
 */
@Composable
fun ToastAdvise(
    messaggio: String,
    isDarkMode: Boolean,
    vector : ImageVector? = null
) {

    // The icon and the text share one color, so they always match each other.
    val textIconColor = if(isDarkMode) bianco else bluePrincipale
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    Surface(
        modifier = Modifier.padding(8.dp),
        shape = CircleShape,
        color = modalBackgroundColor,
        elevation = 8.dp
    ) {
        Row(
            modifier = Modifier.padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null vector, neither the icon nor its 5 dp end gap is drawn, so the text
            // starts right at the row's padding.
            if(vector != null){
                Icon(
                    modifier = Modifier.padding(end = 5.dp),
                    imageVector = vector,
                    contentDescription = "Icona toast",
                    tint = textIconColor
                )
            }
            Text(
                text = messaggio,
                color = textIconColor,
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * The toast sits at the bottom of whatever parent it is given, because the inner column fills all
 * available space; bottomPadding raises it and defaults to 0 dp.
 */
@Composable
fun BottomToastAdvise(
    messaggio: String,
    isDarkMode: Boolean,
    vector : ImageVector? = null,
    visible: Boolean,
    bottomPadding: Dp = 0.dp
) {
    // Both transitions take 250 ms. Once the fade-out ends, the content leaves composition.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = 250)),
        exit = fadeOut(animationSpec = tween(durationMillis = 250))
    ) {
        // The padding applies inside the filled area and adds to the pill's own 8 dp outer
        // padding. For example, a bottomPadding of 16 dp leaves 24 dp between the pill and the
        // parent's bottom edge.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            ToastAdvise(messaggio, isDarkMode, vector)
        }
    }
}


/**
 * Passes visible = true so the preview shows the toast without needing any animation state.
 */
@Preview
@Composable
fun PreviewBottomToastAdvise() {
    BottomToastAdvise(
        messaggio = "Hello World",
        isDarkMode = false,
        vector = Icons.Default.AlarmOn,
        visible = true
    )
}

@Preview
@Composable
fun PreviewToastAdvise() {
    ToastAdvise(
        messaggio = "Hello World",
        isDarkMode = false,
        vector = Icons.Default.AlarmOn
    )
}

/**
 * Shows the dark-mode colors: the bianco text and icon on the background returned by
 * getModalBackgroundColor(true).
 */
@Preview
@Composable
fun PreviewToastAdviseDark() {
    ToastAdvise(
        messaggio = "Hello World",
        isDarkMode = true,
        vector = Icons.Default.AlarmOn
    )
}
