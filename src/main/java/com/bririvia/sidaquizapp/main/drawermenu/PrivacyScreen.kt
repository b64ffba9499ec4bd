/*
 * Renders a static, scrollable privacy page inside a Scaffold: a shield image, a title, fixed
 * explanation text, and one card that opens the user privacy route. The dark-mode flag is read
 * once from the system theme and passed to every child that colours itself, so all the pieces
 * switch together. The only state is the scroll position. The only side effects are screen
 * tracking on first composition and navigation when the card is tapped.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.alert.TitleDialog
import com.bririvia.sidaquizapp.composeutility.cards.InfoCard
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Drawer page "Privacy": how the app treats the user's data, and the way to the user's own
 * privacy page (account data and deletion).
 */
@Composable
fun PrivacyScreen(navController: NavHostController) {
    val isDarkMode = isSystemInDarkTheme()
    // The constant key makes the effect run once each time the screen enters composition, not on
    // recompositions. Leaving the page and coming back tracks it again.
    LaunchedEffect(true) { trackScreen("PrivacyScreen") }

    // The Scaffold padding is applied after the background, so the background also covers the
    // padded area. The scroll region starts inside the padding.
    Scaffold(topBar = { TopBarGeneric(isDarkMode, DrawerItemMain.Privacy.title) }) { padding ->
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
            // A null contentDescription marks the shield as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(id = R.drawable.shield_lock), contentDescription = null, modifier = Modifier.size(80.dp))
            Spacer(Modifier.height(10.dp))
            TitleDialog(text = "La tua privacy", isDarkMode = isDarkMode)
            Spacer(Modifier.height(10.dp))
            // The Column centres children horizontally, so the 90 % width leaves equal margins on
            // both sides.
            DescriptionTextDialog(
                text = "QuizApp usa i dati del tuo account e del codice di attivazione solo per farti svolgere i quiz, " +
                        "salvare i risultati delle schede e condividerli con la tua autoscuola. " +
                        "L'immagine del profilo resta sul dispositivo. " +
                        "Puoi disconnetterti dall'Area utente in ogni momento e chiedere la cancellazione dell'account dalla privacy utente.",
                isDarkMode = isDarkMode,
                modifier = Modifier.fillMaxWidth(0.9f),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(15.dp))
            // This wrapper makes the card 95 % of the width, slightly wider than the 90 % text
            // above it.
            Column(modifier = Modifier.fillMaxWidth(0.95f)) {
                // Navigation uses the route string from DrawerItemMain. That route must match a
                // destination registered in the NavHost, or navigate throws.
                InfoCard(
                    iconToDisplay = Icons.Outlined.Lock,
                    textToDisplay = "I tuoi dati e il tuo account",
                    title = DrawerItemMain.PrivacyUtente.title,
                    isDarkMode = isDarkMode,
                    tint = if (isDarkMode) testoDark else bluePrincipale,
                    enabled = true,
                    onFirstClick = { navController.navigate(DrawerItemMain.PrivacyUtente.route) },
                )
            }
        }
    }
}
