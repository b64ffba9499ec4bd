package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Page frame with the theme's background: a floating action button only when one is given (null
 * leaves the slot empty), and the content receives the scaffold's inner padding.
 */
@Composable
fun PageContent(
    floatingActionButton: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = MaterialTheme.colors.background,
        floatingActionButton = floatingActionButton ?: {},
        content = content,
    )
}
