/*
 * Shows the code-entry step as an alert. The caller supplies the RegistraCodiceViewModel and
 * navController, which go into RegistraCodiceCustomizable. Its trailing content is
 * AlertInserimentoCodice, bound to that same view model's params.
 */
package com.bririvia.sidaquizapp.registrazione_codice

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.registrazione_codice.composable_view.AlertInserimentoCodice
import com.bririvia.sidaquizapp.registrazione_codice.composable_view.RegistraCodiceCustomizable
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel

/** Screen che contiene la schermata di inserimento del codice in stile alert */
@Composable
fun RegistraCodiceAlertScreen(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    registraCodiceViewModel: RegistraCodiceViewModel,
    navController: NavHostController,
    onDismiss: () -> Unit
) {
    // connectionWithGestione is not passed here, so the wrapper's default value applies.
    RegistraCodiceCustomizable(
        isDarkMode = isDarkMode,
        registraCodiceViewModel = registraCodiceViewModel,
        navController = navController,
    ) {
        // The alert reads the same registraCodiceParams as the wrapper and forwards onDismiss
        // unchanged, so the caller decides what closing does.
        AlertInserimentoCodice(
            registraCodiceParams = registraCodiceViewModel.registraCodiceParams,
            onDismiss = onDismiss,
        )
    }
}
