/*
 * Draws a round, flat badge in the main blue holding a downward arrow; it takes no input and
 * handles no clicks, so any action must come from whatever wraps it.
 */
package com.bririvia.sidaquizapp.messenger.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale

@Composable
fun GoDownArrow() {
    Surface(
        shape = CircleShape,
        color = bluePrincipale,
        elevation = 0.dp,
    ) {
        // Padding sets the circle's size, so a 24 dp icon gives a 44 dp circle, and the surface
        // tint keeps the arrow visible on the blue.
        Icon(
            imageVector = Icons.Outlined.ArrowDownward,
            contentDescription = "down",
            tint = MaterialTheme.colors.surface,
            modifier = Modifier.padding(10.dp),
        )
    }
}
