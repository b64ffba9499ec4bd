/*
 * Lays out a full-width column with its children centred horizontally: a 50 dp divider drawn in
 * cardTextColor at the top, then the caller's content below it.
 */
package com.bririvia.sidaquizapp.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.ui.theme.cardTextColor

@Composable
fun BottomSheet(
    height: Dp = 0.dp,
    verticalPadding: Dp = 15.dp,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                // A height of 0 dp or less adds no minimum, so the column only wraps its content;
                // 200.dp makes it at least 200 dp tall.
                if (height > 0.dp)
                    return@let it.heightIn(min = height)
                else it
            }
            .let {
                // Padding of 0 dp or less is skipped; the default adds 15 dp above and below.
                if (verticalPadding > 0.dp)
                    return@let it.padding(vertical = verticalPadding)
                else it
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            modifier = Modifier
                .width(50.dp),
            color = cardTextColor,
            thickness = 1.dp
        )
        content()
    }
}
