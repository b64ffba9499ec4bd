/*
 * Wraps Column with fixed full-size and centring settings, passing the caller's content through
 * unchanged.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Column that fills the whole page and centres its content on both axes; the modifier passed in
 * (e.g. a background) is applied after the full size.
 */
@Composable
fun FullCenterColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // fillMaxSize comes before the caller's modifier, so a padding passed in insets the content
    // within the full page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
