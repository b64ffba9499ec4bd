/*
 * Shows the review page and drives the review popup held by the view model's quizAppReviewState.
 * On first composition the screen is tracked, the popup is opened and a store-review event is
 * logged. Later, the card calls the same open function. RecensioneQuizAppView is composed next to
 * the Scaffold and receives model::createTicket for sending suggestions.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Grade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.composeutility.cards.InfoCard
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.subview.review.RecensioneQuizAppView
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Page "Recensione": the same review flow the drawer opens on home (stars; four or more open the
 * store page, fewer ask what to improve and send it as a support ticket). The popup opens when
 * the page appears and the card opens it again.
 */
@Composable
fun RecensioneScreen(model: MainScreenViewModel = hiltViewModel()) {
    val isDarkMode = isSystemInDarkTheme()
    // The default model comes from hiltViewModel(), scoped to the current ViewModelStoreOwner (the
    // back stack entry under Navigation). Unless a caller passes an instance, this page has its
    // own review state.
    val reviewState = model.quizAppReviewState
    // Both the popup and the analytics event happen on every entry into composition. Taps on the
    // card open the popup again without logging.
    LaunchedEffect(true) {
        trackScreen("RecensioneScreen")
        reviewState.openReviewPopup()
        Analytics.logStoreReview("store_review")
    }

    // The view is composed on every recomposition, outside the Scaffold. The effect and the card
    // only change reviewState, and this view reads it.
    RecensioneQuizAppView(quizAppReviewState = reviewState, sendMail = model::createTicket)

    Scaffold(topBar = { TopBarGeneric(isDarkMode, DrawerItemMain.Recensione.title) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(20.dp))
            Column(modifier = Modifier.fillMaxWidth(0.95f)) {
                // The card opens the popup through a method reference to the same state object, so
                // the screen keeps no popup flag of its own.
                InfoCard(
                    iconToDisplay = Icons.Outlined.Grade,
                    textToDisplay = "Dicci come ti stai trovando con QuizApp",
                    title = "Valuta QuizApp",
                    isDarkMode = isDarkMode,
                    tint = if (isDarkMode) testoDark else bluePrincipale,
                    enabled = true,
                    onFirstClick = reviewState::openReviewPopup,
                )
            }
        }
    }
}
