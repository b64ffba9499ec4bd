package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Spinner centred in the space available, shown while a page or a player is loading; it takes the
 * light text colour in dark mode and the main blue otherwise.
 */
@Composable
fun LoadingIndicator(isDarkMode: Boolean = isSystemInDarkTheme()) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = if (isDarkMode) testoDark else bluePrincipale)
    }
}
