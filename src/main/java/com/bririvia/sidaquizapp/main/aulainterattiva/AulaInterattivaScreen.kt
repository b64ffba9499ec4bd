/*
 * Builds the interactive classroom screen for one session id. It starts the view model once,
 * passes the system dark-mode flag to it, and then chooses what to draw purely from view-model
 * state. A connection problem takes the place of the popups and content. Otherwise up to four
 * dismiss-to-disconnect popups can overlay either the main section or the QR scanner/loading view.
 * The main section picks, in priority order, a quiz image, the poll status page or the welcome
 * page. The answer-button row and the alert helpers are small pieces fed by DatiSondaggio and
 * fixed warning texts.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.BottomToastAdvise
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.ConnectionErrorFullPage
import com.bririvia.sidaquizapp.composeutility.KeepScreenOn
import com.bririvia.sidaquizapp.composeutility.PageContent
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogChiudi
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.login.logincode.QrScannerView
import com.bririvia.sidaquizapp.main.aulainterattiva.alert.AlertWaitingInizioMeet
import com.bririvia.sidaquizapp.main.aulainterattiva.componentiaula.PageStatoSondaggio
import com.bririvia.sidaquizapp.main.aulainterattiva.componentiaula.WelcomePageAulaInterattiva
import com.bririvia.sidaquizapp.main.aulainterattiva.model.DatiSondaggio
import com.bririvia.sidaquizapp.main.quiz.AdaptableQuizImage
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Entry composable for the classroom route; the default view model comes from Hilt and is tied to
 * the current navigation entry, so it survives recompositions of this screen.
 */
@Composable
fun AulaInterattivaScreen(
    navController: NavHostController,
    idSessione: String,
    viewModel: AulaInterattivaViewModel = hiltViewModel()
) {
    val isDarkMode = isSystemInDarkTheme()
    val context = LocalContext.current

    NavigationScreenEvent(viewModel, navController)

    // The key is the constant true, so this runs once each time the screen enters composition. If
    // idSessione later changes while the screen stays composed, setup is not called again.
    LaunchedEffect(true) {
        trackScreen("AulaInterattivaScreen")
        viewModel.setup(context, idSessione)
    }

    // Keyed on the theme flag, so it runs on first composition and again every time the system
    // theme flips. This keeps the view model's copy current for the colours it builds, such as the
    // poll data requested with isDarkMode.
    LaunchedEffect(isDarkMode) {
        LogManager.d("LaunchedEffect", isDarkMode.toString())
        viewModel.setDarkMode(isDarkMode)
    }

    // Because enabled is false, this handler does not take back presses. When it is enabled, it
    // closes the classroom directly only if the exit-confirmation popup is not already up.
    BackHandler(enabled = false) {
        LogManager.d("AulaInterattiva", "Chiusura aula")
        if(!viewModel.showPopupChiusura()) viewModel.closeAulaWeb()
    }
    KeepScreenOn()
    PageContentAula(viewModel) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(it),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Checked first, so while the flag is set no popup, scanner or main section is
                // composed. The exit dialog and the toast lie outside this branch and can still
                // show.
                if(viewModel.connectionProblem.show) {

                    ConnectionErrorFullPage(errorMessageData = viewModel.connectionErrorData)

                } else {

                    // These are independent ifs rather than a when, so several popups can be
                    // composed at once. All of them hand the same disconnectFromAula reference to
                    // their dismiss action.
                    if(viewModel.showLezioneTerminataPopUp) AlertLezioneTerminata(isDarkMode, viewModel::disconnectFromAula)
                    if(viewModel.showInvitoInAttesaPopUp) AlertInvitoInAttesa(isDarkMode, viewModel::disconnectFromAula)
                    if(viewModel.showLessonNotExistPopUp) AlertLezioneNonEsiste(isDarkMode, viewModel::disconnectFromAula)
                    if(viewModel.showWaitingPopUp)
                        AlertWaitingInizioMeet(
                            isScheduled = viewModel.isLessonScheduled,
                            oraInizio = viewModel.oraInizio,
                            dismiss = viewModel::disconnectFromAula,
                            isDarkMode = isDarkMode
                        )

                    // When the welcome flag is false, the open scanner takes precedence. The
                    // loading message fills the page only when the scanner is also closed.
                    if(viewModel.showWelcomePage) AulaInterattivaMainSection(viewModel, isDarkMode)
                    else {
                        if(viewModel.isScannerOpen)
                            Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.Start){
                                // Every callback is a view-model method reference. Going back from
                                // the scanner disconnects from the classroom rather than only
                                // closing the scanner.
                                QrScannerView(
                                    closeScanner = viewModel::closeScanner,
                                    isQrSupported = viewModel::isQrSupported,
                                    titleScreen = "Inquadra il codice QR della lezione",
                                    goBack = viewModel::disconnectFromAula
                                )
                            }
                        else MessaggioDiCaricamento(isDarkMode = isDarkMode, modifier = Modifier.fillMaxSize())
                    }
                }

                // showPopupChiusura() is a function, so it is re-evaluated on each recomposition
                // of this column instead of being read as a state field.
                if(viewModel.showPopupChiusura()) AlertDialogSiNo(viewModel.popupSeiSicuroDiUscire, isDarkMode)
            }

            // Placed after the Column inside the Box, so it is drawn on top of the page content
            // whenever showToastAdvise is set.
            BottomToastAdvise("Codice non supportato", isDarkMode, Icons.Outlined.QrCodeScanner, viewModel.showToastAdvise)
        }
    }
}


/**
 * Chooses the classroom body from session state and reads screen size from the current
 * configuration.
 */
@Composable
fun AulaInterattivaMainSection(viewModel: AulaInterattivaViewModel, isDarkMode: Boolean) {
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)

    // Branch order sets priority: if the session node is in figure state and the poll status also
    // applies, only the image is shown. The welcome page appears only when neither case holds.
    when {
        viewModel.nodoSessioneData.isStatoFigura() ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image width is 90% of the screen width reported by getScreenInfo. For
                // example, a 400dp-wide screen gives a 360dp image.
                AdaptableQuizImage(
                    modifier = Modifier
                        .width(screenInfo.width * 0.9f),
                    refreshableImageData = viewModel.refreshableQuizImage(),
                    isDarkMode)
            }

        viewModel.showStatoSondaggio() -> {
            PageStatoSondaggio(isDarkMode, viewModel.getDatiStatoSondaggio(isDarkMode))
        }

        else -> {
            WelcomePageAulaInterattiva()
        }
    }
}


/**
 * Draws a two-button answer row. The first button calls rispondiAlQuiz(true) and the second calls
 * rispondiAlQuiz(false). Labels and colours come from the same DatiSondaggio, so they change
 * together with the poll data.
 */
@Composable
fun AulaButtonSection(
    componentInfo: ComponentInfo,
    fontSizeButton: TextUnit,
    datiSondaggio: DatiSondaggio
) {
    val buttonHeight = 50.dp
    // The horizontal padding is 5% of the component width on each side. For example, a width of
    // 300dp gives 15dp left and right.
    Row(
        modifier = Modifier
            .height(componentInfo.height)
            .padding(horizontal = componentInfo.width * 0.05f, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // With weights 1, 0.1 and 1, the width left after padding is split 1:0.1:1. Each button
        // gets about 47.6% (1/2.1) and the gap about 4.8%. The border uses the same colour as the
        // background.
        Button(
            onClick = { datiSondaggio.rispondiAlQuiz(true) },
            modifier = Modifier
                .weight(1f)
                .height(buttonHeight),
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke((-1).dp, datiSondaggio.buttonColorRisposte.firstButtonColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = datiSondaggio.buttonColorRisposte.firstButtonColor
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
        ) {
            Text(
                text = datiSondaggio.aulaQuizButtonText.firstButton,
                style = TextStyle(
                    color = Color.White,
                    fontSize = fontSizeButton,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }

        Spacer(Modifier.weight(0.1f))

        Button(
            onClick = {datiSondaggio.rispondiAlQuiz(false)},
            modifier = Modifier
                .weight(1f)
                .height(buttonHeight),
            shape = RoundedCornerShape(20.dp),
            border = BorderStroke((-1).dp, datiSondaggio.buttonColorRisposte.secondButtonColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = datiSondaggio.buttonColorRisposte.secondButtonColor
            ),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
        ) {
            Text(
                text = datiSondaggio.aulaQuizButtonText.secondButton,
                style = TextStyle(
                    color = Color.White,
                    fontSize = fontSizeButton,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}


/**
 * Each of these three alerts wraps AlertDialogChiudi with a fixed warning text and passes
 * onDismiss straight through. Dismissing the dialog is therefore the only action it offers.
 */
@Composable
fun AlertLezioneNonEsiste(isDarkMode: Boolean, onDismiss: () -> Unit) {
    AlertDialogChiudi(
        popupContent = PopUpContent.fromWarningMessage("Si è verificato un errore nell'apertura del meeting"),
        isDarkMode = isDarkMode,
        onDismiss = onDismiss
    )
}

@Composable
fun AlertLezioneTerminata(isDarkMode: Boolean, onDismiss: () -> Unit) {
    AlertDialogChiudi(
        popupContent = PopUpContent.fromWarningMessage("La lezione è terminata"),
        isDarkMode = isDarkMode,
        onDismiss = onDismiss
    )
}

@Composable
fun AlertInvitoInAttesa(isDarkMode: Boolean, onDismiss: () -> Unit) {
    AlertDialogChiudi(
        popupContent = PopUpContent.fromWarningMessage(
            "Hai un invito al meeting in attesa di risposta. " +
                    "Apri l'agenda e conferma la tua presenza"
        ),
        isDarkMode = isDarkMode,
        onDismiss = onDismiss
    )
}

/**
 * Wraps PageContent for this screen. An empty floating-action-button lambda is passed while the
 * scanner is closed, and null is passed while it is open.
 */
@Composable
fun PageContentAula(viewModel: AulaInterattivaViewModel, content: @Composable() (PaddingValues) -> Unit) {
    PageContent(
        floatingActionButton =  if(!viewModel.isScannerOpen) {{  }} else null,
        content = content
    )
}
