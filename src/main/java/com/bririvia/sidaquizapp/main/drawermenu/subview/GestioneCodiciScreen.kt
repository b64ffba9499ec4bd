/*
 * Lists the candidate's codes from AreaUtenteViewModel: a loading message while the codes are not
 * ready, then the selected code as an active card, the other active codes as tappable cards, and
 * an add-code card. The screen calls the model only on entry, on a tap and to toggle the entry
 * popup; everything it draws is read from model state. A spinner dialog and a connection-error
 * alert are drawn over the page whenever the model asks for them.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.DialogIconaMessaggioRotellina
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.cards.InfoCard
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel
import com.bririvia.sidaquizapp.navigation.SettingScreen
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.registrazione_codice.RegistraCodiceAlertScreen
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Codes page (route cambioCodice): the code in use and the other codes of the account; a tap on
 * another code downloads its data and switches to it (then home), and "Aggiungi codice" opens the
 * code entry popup.
 */
@Composable
fun GestioneCodiciScreen(
    navController: NavHostController,
    model: AreaUtenteViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)
    val tint = if (isDarkMode) testoDark else bluePrincipale
    // Passes the model's navigation requests to navController; the screen itself never navigates.
    NavigationScreenEvent(model, navController)

    // Keyed on the constant true, so it runs once when the screen enters composition and not on
    // recompositions. The content below waits on areCodeReady until the model sets it.
    LaunchedEffect(true) {
        trackScreen("GestioneCodiciScreen")
        model.getStatoCodiciCandidato_2()
    }

    // Both dialogs sit outside the Scaffold and are re-evaluated on every recomposition, so they
    // appear and vanish purely from model state.
    if (model.showLoadingCodeChange())
        DialogIconaMessaggioRotellina(screenInfo, model.showAlertPopup)
    if (model.showServerlessPopup())
        AlertConnectionError(model.connectionErrorCambioCodice(), isDarkMode)
    Scaffold(topBar = { TopBarGeneric(isDarkMode, SettingScreen.GestioneCodici.title) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // return@Column leaves just this column's lambda: nothing below it draws while
            // loading, but the popup after the Scaffold is still evaluated.
            if (!model.areCodeReady) {
                MessaggioDiCaricamento(isDarkMode = isDarkMode, modifier = Modifier.fillMaxSize())
                return@Column
            }
            Column(modifier = Modifier.fillMaxWidth(0.95f)) {
                CodiciSectionTitle("Codice in uso", isDarkMode)
                // The card of the code in use gets a no-op click, so tapping it never starts a
                // switch to the code that is already active.
                val selezionato = model.statoCodiciCandidato.CodiceSelezionato
                CodiceCard(
                    codice = selezionato,
                    idDrawable = model.getImageByKid(EKid.fromInt(selezionato.kid)),
                    isActive = true,
                    isDarkMode = isDarkMode,
                    onClick = {},
                )
                // With an empty list the heading is skipped too, leaving only the active card and
                // the add card.
                if (model.statoCodiciCandidato.codiciAttivi.isNotEmpty()) {
                    CodiciSectionTitle("Altri codici", isDarkMode)
                    // Each lambda captures its own codice, so a tap hands exactly that code to
                    // performCodeChange.
                    model.statoCodiciCandidato.codiciAttivi.forEach { codice ->
                        CodiceCard(
                            codice = codice,
                            idDrawable = model.getImageByKid(EKid.fromInt(codice.kid)),
                            isActive = false,
                            isDarkMode = isDarkMode,
                            onClick = { model.performCodeChange(codice) },
                        )
                    }
                }
                Spacer(Modifier.height(15.dp))
                // Only onFirstClick is wired. It calls the same toggle the popup uses as
                // onDismiss, so one call opens the popup and the next closes it.
                InfoCard(
                    iconToDisplay = Icons.Outlined.AddCircleOutline,
                    textToDisplay = "Inserisci un nuovo codice di attivazione",
                    title = "Aggiungi codice",
                    isDarkMode = isDarkMode,
                    tint = tint,
                    enabled = true,
                    onFirstClick = model::toggleInserimentoCodicePopUp,
                )
            }
        }
    }

    // The code entry popup: the code registered there is downloaded and made active by the
    // registration view model. It comes after the page, so its full-screen scanner is drawn above it.
    if (model.showPopUp.value.isAperta)
        // The popup gets the model's own registraCodice and the shared navController instead of
        // creating its own.
        RegistraCodiceAlertScreen(
            isDarkMode = isDarkMode,
            registraCodiceViewModel = model.registraCodice,
            navController = navController,
            onDismiss = model::toggleInserimentoCodicePopUp,
        )
}

/**
 * Section heading for both groups, coloured by the same dark-mode rule as the card text.
 */
@Composable
private fun CodiciSectionTitle(title: String, isDarkMode: Boolean) {
    Text(
        text = title,
        modifier = Modifier.padding(top = 15.dp, bottom = 5.dp, start = 10.dp),
        color = if (isDarkMode) testoDark else bluePrincipale,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
    )
}
