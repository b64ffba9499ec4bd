/*
 * Wraps any composable in a centered box that calls openMessages when tapped anywhere on it, and
 * draws a circular count badge over the content when the count is positive.
 */
package com.bririvia.sidaquizapp.composeutility.badge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun ComponentWithBadge(
    modifier: Modifier = Modifier,
    composable: @Composable () -> Unit,
    count: Int = 1,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    size: Dp,
    openMessages: () -> Unit,
) {
    Box(modifier = modifier.clickable{ openMessages() }, contentAlignment = Alignment.Center) {
        composable()

        // The badge comes after the content in the Box, so it is drawn on top; a zero or negative
        // count shows only the content.
        if (count > 0) {
            CircleNotification(count, size = size, offset)
        }
    }
}
