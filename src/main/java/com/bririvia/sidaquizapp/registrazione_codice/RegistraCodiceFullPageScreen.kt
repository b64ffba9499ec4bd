/*
 * Shows code registration as a full page. A suspend setup call on the view model is launched, then
 * RegistraCodiceCustomizable hosts RegistraCodiceFullPage, and both read one view model.
 * connectionWithGestione flows three ways: to setup as startRegister, to the wrapper, and to the
 * page as qrCodeBackground.
 */
package com.bririvia.sidaquizapp.registrazione_codice

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.registrazione_codice.composable_view.RegistraCodiceCustomizable
import com.bririvia.sidaquizapp.registrazione_codice.composable_view.RegistraCodiceFullPage
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel

/** Screen che contiene la schermata per registrare il codice */
@Composable
fun RegistraCodiceFullPageScreen(
    navController: NavHostController,
    quizAppCode: String = "",
    isDarkMode: Boolean = isSystemInDarkTheme(),
    connectionWithGestione: Boolean = false,
    registraCodiceViewModel: RegistraCodiceViewModel = hiltViewModel<RegistraCodiceViewModel>(),
) {
    // The suspend lambda is rebuilt only when the code, the view model or the connection flag
    // changes.
    val setup = remember(quizAppCode, registraCodiceViewModel, connectionWithGestione) {
        suspend {
            registraCodiceViewModel.setup(codeQuizApp = quizAppCode, startRegister = connectionWithGestione)
        }
    }
    // Keyed on Unit, the effect runs setup once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(
        key1 = Unit,
        block = { setup() },
    )
    RegistraCodiceCustomizable(
        isDarkMode = isDarkMode,
        registraCodiceViewModel = registraCodiceViewModel,
        navController = navController,
        connectionWithGestione = connectionWithGestione
    ) {
        // The page's qrCodeBackground follows connectionWithGestione, false by default.
        RegistraCodiceFullPage(
            darkTheme = isDarkMode,
            params = registraCodiceViewModel.registraCodiceParams,
            qrCodeBackground = connectionWithGestione
        )
    }
}
