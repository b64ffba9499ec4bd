/*
 * Renders the language picker from LinguaViewModel state. It shows a full-page loading message
 * while isLoading is true, then a three-column grid of flags built from availableLanguages. The
 * first composition tracks the screen and starts loadLanguages. A tap calls performLanguageChange
 * with the language's numeric value. Two overlays sit above the Scaffold: the change-in-progress
 * dialog and the connection error, each shown while its show flag is true. NavigationScreenEvent
 * connects the view model's navigation events to navController.
 */
package com.bririvia.sidaquizapp.main.drawermenu.lingua

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.DialogIconaMessaggioRotellina
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.lingua.components.LinguaImageCard
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.LinguaViewModel
import com.bririvia.sidaquizapp.shared.TopBarGeneric

/**
 * Drawer page "Lingua": the flags of the languages the current listato is offered in; a tap on
 * another flag downloads the quizzes in that language and makes it the active one.
 */
@Composable
fun LinguaScreen(
    navController: NavHostController,
    model: LinguaViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)
    NavigationScreenEvent(model, navController)

    LaunchedEffect(true) {
        trackScreen("LinguaScreen")
        // isLoading starts true in the view model, so the first frames show the loading message
        // instead of an empty grid. It is set back to false after loadLanguages succeeds or fails.
        model.loadLanguages()
    }

    if (model.showLoadingPopup.show)
        // performLanguageChange sets this to the flag dialog before downloading and replaces it
        // with a new IconaMessaggioCaricamento in its finally block.
        DialogIconaMessaggioRotellina(screenInfo, model.showLoadingPopup)
    if (model.popupContent.show)
        // popupContent is filled from a failed language change. The OK button of connectionError
        // replaces it with an empty PopUpContent.
        AlertConnectionError(model.connectionError, isDarkMode)

    Scaffold(topBar = { TopBarGeneric(isDarkMode, "Lingua") }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (model.isLoading) {
                MessaggioDiCaricamento(isDarkMode = isDarkMode, modifier = Modifier.fillMaxSize())
                // The early return ends the Column content, so the description and the grid are
                // not composed while loading.
                return@Column
            }
            Spacer(Modifier.height(20.dp))
            DescriptionTextDialog(
                text = "Scegli la lingua che preferisci per svolgere i quiz",
                isDarkMode = isDarkMode,
                modifier = Modifier.fillMaxWidth(0.9f),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(10.dp))
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .padding(vertical = 15.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Items have no key, so cells are identified by position in the list. The order
                // comes from the list built by loadLanguages.
                items(model.availableLanguages) { lingua ->
                    val isActive = model.activeLanguage == lingua
                    // The languages that are not active are drawn a little faded.
                    LinguaImageCard(
                        linguaSelect = lingua,
                        isActive = isActive,
                        isDarkMode = isDarkMode,
                        modifierCardOnOff = Modifier
                            .wrapContentSize()
                            .alpha(if (isActive) 1f else 0.7f),
                        sizeOfIconLanguage = 60.dp,
                        paddingCellOn = 10.dp,
                    ) {
                        // The view model compares this value with activeLanguage.value. For
                        // example, tapping the already active flag returns at once and downloads
                        // nothing.
                        model.performLanguageChange(lingua.value)
                    }
                }
            }
        }
    }
}
