/*
 * A centred spinner for whole-page waits, optionally with the standard loading message below it.
 * It reads the system theme itself instead of taking a dark-mode flag, so its colours follow the
 * device setting even where a caller tracks the theme in another way.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.composeutility.MessaggioSulloSchermo
import com.bririvia.sidaquizapp.composeutility.StringheCaricamento
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Full-page spinner shown while a page is being prepared; with showLoaderAdv the
 * "Caricamento in corso..." message is written under it.
 */
@Composable
fun LoadingIndicator(showLoaderAdv: Boolean = true) {
    val isDarkMode = isSystemInDarkTheme()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the same theme colours the bottom bars use for labels.
        CircularProgressIndicator(color = if (isDarkMode) testoDark else bluePrincipale)
        if (showLoaderAdv) {
            // The spacer is added only together with the message, so without it the spinner sits
            // exactly in the centre.
            Spacer(modifier = Modifier.height(16.dp))
            MessaggioSulloSchermo(text = StringheCaricamento.CARICAMENTO_IN_CORSO, isDarkMode = isDarkMode)
        }
    }
}
