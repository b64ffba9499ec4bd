/*
 * Builds the privacy page from PrivacyUtenteViewModel. On entry it logs the screen and asks the
 * model to read the logged account. It then shows a short explanation, a card for the username and
 * one for the e-mail when present, and a clickable card leading to the account properties. The
 * fields start empty and fill in when the model's read sets them, which recomposes the page.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.ManageAccounts
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.cards.InfoCard
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * "Privacy utente": the account data the app holds and the account properties (deletion).
 */
@Composable
fun PrivacyUtenteScreen(
    navController: NavHostController,
    model: PrivacyUtenteViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    val tint = if (isDarkMode) testoDark else bluePrincipale
    // Connects the model's navigation requests to navController; without it the properties card
    // would change nothing on screen.
    NavigationScreenEvent(model, navController)

    // Keyed on true, so it runs once per entry into composition and the account is read once
    // rather than on each recomposition.
    LaunchedEffect(true) {
        trackScreen("PrivacyUtenteScreen")
        model.onAppearing()
    }

    Scaffold(topBar = { TopBarGeneric(isDarkMode, DrawerItemMain.PrivacyUtente.title) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(20.dp))
            // The text takes 0.9 of the width and the cards below take 0.95, so the text sits
            // slightly inside the cards.
            DescriptionTextDialog(
                text = "Questi sono i dati del tuo account salvati nell'app. Dalle proprietà dell'account puoi chiedere la cancellazione definitiva dell'account e dei suoi dati.",
                isDarkMode = isDarkMode,
                modifier = Modifier.fillMaxWidth(0.9f),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(15.dp))
            Column(modifier = Modifier.fillMaxWidth(0.95f)) {
                // Empty means not read yet or not present, and the card is skipped instead of
                // showing a blank value. During loading the page therefore shows only the
                // properties card.
                if (model.username.isNotEmpty())
                    InfoCard(
                        iconToDisplay = Icons.Outlined.Person,
                        textToDisplay = model.username,
                        title = "Username",
                        isDarkMode = isDarkMode,
                        tint = tint,
                    )
                // The model uses the same emptiness test to choose the deletion route, so an
                // account shown without an e-mail card goes to the password route.
                if (model.email.isNotEmpty())
                    InfoCard(
                        iconToDisplay = Icons.Outlined.Email,
                        textToDisplay = model.email,
                        title = "Email",
                        isDarkMode = isDarkMode,
                        tint = tint,
                    )
                // Always shown, and the only card given enabled and onFirstClick, so it is the
                // only interactive one. Its title comes from the old-login item even when the
                // e-mail route opens.
                InfoCard(
                    iconToDisplay = Icons.Outlined.ManageAccounts,
                    textToDisplay = "Cancella il tuo account",
                    title = DrawerItemMain.ProprietaAccount.title,
                    isDarkMode = isDarkMode,
                    tint = tint,
                    enabled = true,
                    onFirstClick = model::navigateToProprietaAccount,
                )
            }
        }
    }
}
