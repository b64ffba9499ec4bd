/*
 * Connects LoadingViewModel to a stateless body. The model's navigation events are hooked to the
 * controller, the loading starts from an effect, and the body is redrawn from the model's message
 * and popup flag, with the connection-error alert passed in as the popup content.
 * LoadingScreenBody takes everything as parameters, so it can be drawn without a view model.
 */
package com.bririvia.sidaquizapp.login.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.MessaggioSulloSchermo
import com.bririvia.sidaquizapp.composeutility.StringheCaricamento
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.login.loading.viewmodel.LoadingViewModel
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Page of the route inizializzazioneApp: shows the loading body while LoadingViewModel decides
 * between login and home and loads the candidate's data, and the retry popup when it fails.
 */
@Composable
fun LoadingScreen(
    designNavController: NavHostController,
    model: LoadingViewModel = hiltViewModel()
) {
    NavigationScreenEvent(model, designNavController)

    // The key never changes, so recompositions never restart the effect; it runs when the page
    // enters composition.
    LaunchedEffect(true) {
        model.startLoading()
    }

    val isDarkMode = isSystemInDarkTheme()
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)

    // showConnectionError and loadingMessage are snapshot state, so the body redraws when the
    // model changes them. errorMessageData is read inside the lambda at the moment the popup is
    // composed.
    LoadingScreenBody(screenInfo, model.showConnectionError, model.loadingMessage) {
        AlertConnectionError(model.errorMessageData, isDarkMode)
    }
}

/**
 * The app logo with a message and a spinner, centred on the page; while showPopup is true the
 * popup content is drawn over it (the spinner stays hidden meanwhile).
 */
@Composable
fun LoadingScreenBody(
    screenInfo: ComponentInfo,
    showPopup: Boolean,
    message: String = StringheCaricamento.CARICAMENTO_IN_CORSO,
    popupContent: @Composable () -> Unit
) {
    val isDarkMode = screenInfo.isDarkMode
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The logo takes 60 percent of the screen width, for example 240 dp on a screen 400 dp
            // wide.
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.quizappbianco else R.drawable.quizappblu),
                contentDescription = "logoquizapp",
                modifier = Modifier.width(screenInfo.width * 0.6f)
            )
            // The gap is 5 percent of the screen height, for example 40 dp on a screen 800 dp
            // tall.
            Spacer(Modifier.height(screenInfo.height * 0.05f))
            MessaggioSulloSchermo(message, isDarkMode)
            Spacer(Modifier.height(20.dp))
            // Nothing spins while the popup shows, since the failed attempt has ended and the next
            // one waits for the retry.
            if (!showPopup)
                CircularProgressIndicator(color = if (isDarkMode) testoDark else bluePrincipale)
        }
        // Drawn after the Column inside the same centred Box, so the popup lies over the logo and
        // the message.
        if (showPopup) popupContent()
    }
}
