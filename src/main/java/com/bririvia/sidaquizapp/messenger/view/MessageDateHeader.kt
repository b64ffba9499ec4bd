/*
 * Shows a given date string, unchanged, as a small white label on a rounded pill centred at the
 * top of its space, so the caller must pass it already formatted.
 */
package com.bririvia.sidaquizapp.messenger.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.backgroundCircleDay
import com.bririvia.sidaquizapp.ui.theme.bianco

@Composable
fun MessageDateHeader(
    date: String
) {
    // fillMaxSize makes the column take all the space its parent allows, so the pill is centred
    // across that width rather than hugging its own.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        Surface(
            shape = RoundedCornerShape(size = 15.dp),
            color = backgroundCircleDay
        ) {
            // The 16 by 8 dp padding inside the 15 dp rounded shape gives the pill its height and
            // side margins.
            Text(
                text = date,
                style = MaterialTheme.typography.overline,
                color = bianco,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
