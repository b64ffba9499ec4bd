/*
 * Wraps a Material Scaffold with the theme's background colour and an optional floating action
 * button, handing the content slot through unchanged.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Page frame without top or bottom bar: the content gets the scaffold's inner padding, and the
 * floating action button slot is drawn only when one is given (null leaves the slot empty).
 */
@Composable
fun PageContent(
    floatingActionButton: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
        floatingActionButton = { floatingActionButton?.invoke() },
        content = content
    )
}
