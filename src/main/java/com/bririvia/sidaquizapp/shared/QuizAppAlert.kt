/*
 * Builds the app's modal dialogs on Material AlertDialog: a repetition popup and a generic-error
 * popup, a password-recovery notice, the startup server picker with a countdown, a list-update
 * prompt, a failed-review notice, a notification-time picker and a blocking wait spinner. Each
 * dialog takes its colours from a dark-mode flag and uses a 12 dp rounded shape. The caller owns
 * visibility. Most dialogs only clear a view-model flag or a MutableState, or invoke a callback,
 * and the enclosing screen decides whether to compose them again. The server picker is the one
 * dialog with side effects: it writes the chosen environment into preferences and into the HTTP
 * clients before running its callback.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.IQuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.SettingsViewModel
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.retrofit.bbbutils.BBBHttpRequest
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApiUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.ui.theme.sfondoPaginaDark
import com.bririvia.sidaquizapp.ui.theme.testoDark
import kotlinx.coroutines.delay

/**
 * Shows the repetition popup, with title and body taken from viewModel.ripetitionPopUpContent. It
 * stays up while showRipetitionPopUp is true, and both buttons and an outside tap set that flag to
 * false.
 */
@Composable
fun PopUpRipetition(viewModel: CompilazioneSchedaViewModel, isDarkMode: Boolean) {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    // One colour serves the title, the body and the button text: testoDark in dark mode,
    // bluePrincipale otherwise.
    val colorTitle = if (isDarkMode) testoDark else bluePrincipale
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)

    AlertDialog(
        onDismissRequest = {
            viewModel.showRipetitionPopUp = false
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Clears the flag before navigating. nextScheda must be non-null when this is
                // tapped, because the !! throws NullPointerException otherwise.
                TextButton(
                    onClick = {
                        viewModel.showRipetitionPopUp = false
                        viewModel.navigateToNextScheda(viewModel.nextScheda!!)
                    },
                    content = popUpRipetitionNextText(
                        colorTitle
                    )
                )
                // Closes without navigating, which is the same as a dismiss request.
                TextButton(
                    onClick = { viewModel.showRipetitionPopUp = false },
                    content = popUpRipetitionCloseText(
                        colorTitle
                    )
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = viewModel.ripetitionPopUpContent.title,
                    color = colorTitle,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif
                )
                // The gap scales with the screen: at 800 dp of screen height, 0.01 × 800 gives an
                // 8 dp spacer.
                Spacer(
                    Modifier.height(
                        (0.01f * screenHeight).dp
                    )
                )
                Text(
                    text = viewModel.ripetitionPopUpContent.content,
                    color = colorTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}

/**
 * Tells the user that a recovery mail was sent. The only way forward is the button, which
 * navigates to the login route.
 */
@Composable
fun AlertPasswordRecuperata(isDarkMode: Boolean, navController: NavHostController) {
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)
    // The empty onDismissRequest means back presses and taps outside do nothing, so the user has
    // to use the button.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
           TextButton(
               onClick = {
                   navController.navigate(ScreenLogin.Login.route)
               },
               modifier = Modifier.fillMaxWidth(),
               content = alertPasswordRecuperataButtonText(
                   isDarkMode
               )
           )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 3 caps the message, so text longer than three lines is cut.
                Text(
                    text = "Ti abbiamo inviato una mail con i dati per il recupero delle credenziali di accesso",
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}

/**
 * Lets the user choose the working environment from a dropdown at startup, before onConfirmAction
 * runs. The button and the countdown shown in the title both receive the same confirmAction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlertSetBaseUrlSplash(
    isDarkMode: Boolean,
    quizAppPreferences: IQuizAppPreferences,
    onConfirmAction: () -> Unit
)
{
    val expandedState = remember { mutableStateOf(false) }
    // Fixed order of the four entries offered in the dropdown.
    val selectableServer = listOf(
        EModalitaLavoro.LOCALE,
        EModalitaLavoro.AMBIENTE_DI_TEST,
        EModalitaLavoro.PRODUZIONE,
        EModalitaLavoro.PRODUZIONE_TEST
    )
    // Seeded once from the stored preference. Later changes to that preference do not reset the
    // selection while this dialog stays composed.
    val selectedItemState = remember { mutableStateOf(quizAppPreferences.modalitaDiLavoro) }

    // Guards against running the confirm action more than once
    val actionAlreadySetState = remember {
        mutableStateOf(false)
    }

    // Rebuilt only when onConfirmAction or quizAppPreferences change. Because
    // actionAlreadySetState is remembered outside this block, a rebuilt lambda still sees that the
    // action has already run.
    val confirmAction: () -> Unit = remember(onConfirmAction, quizAppPreferences) {
        {
            // Whichever caller fires first, button tap or countdown content, does the work; later
            // calls fall through and do nothing.
            if(!actionAlreadySetState.value) {
                // Set before any other step, so a second call made while the writes below are
                // running is already blocked.
                actionAlreadySetState.value = true
                // The stored preference is written first because the next lines read from it;
                // UranusApiUtils.setServer takes its value from
                // quizAppPreferences.isUranusInProduction, not from selectedItemState directly.
                quizAppPreferences.modalitaDiLavoro = selectedItemState.value
                // The environment, the Uranus client and the BBB client are all switched before
                // onConfirmAction, so the callback runs with the servers already set.
                AmbienteDiLavoro.setAmbienteDiLavoro(selectedItemState.value)
                UranusApiUtils.setServer(quizAppPreferences.isUranusInProduction)
                BBBHttpRequest.RetroBBBApi.setServer(selectedItemState.value)

                // Runs at most once per dialog instance, after all server settings are applied.
                onConfirmAction()
                LogManager.d(
                    "Scelta server",
                    "done"
                )
            }
        }
    }

    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)

    // The empty onDismissRequest keeps the dialog open on a back press or an outside tap. It goes
    // away only when the caller stops composing it, for example from inside onConfirmAction.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            TextButton(
                onClick = confirmAction,
                modifier = Modifier
                    .fillMaxWidth(),
                content = alertSetBaseUrlSplashButtonText(isDarkMode)
            )
        },
        title = {
            Countdown(
                totalSeconds = 6,
                alertSetBaseUrlSplashCountdown(isDarkMode, confirmAction)
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))

                // Each expand-change request flips the current open state rather than using the
                // value the box requests.
                ExposedDropdownMenuBox(
                    expanded = expandedState.value,
                    onExpandedChange = {
                        expandedState.value = !expandedState.value
                    }
                ) {
                    // Receives selectedItemState, the same state confirmAction reads when it
                    // applies the choice, together with the expansion state and the list of
                    // entries.
                    alertSetBaseUrlSplashServerMenu(
                        selectedItemState,
                        expandedState,
                        selectableServer
                    )
                }
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}

/**
 * Counts down from totalSeconds to zero, one step per second, and passes the current value to
 * content on every recomposition.
 */
@Composable
fun Countdown(totalSeconds: Int, content: @Composable (Int) -> Unit) {
    // Remembered without a key, so a different totalSeconds passed on a later recomposition does
    // not restart the count.
    var remainingSeconds by remember { mutableIntStateOf(totalSeconds) }

    content(remainingSeconds)

    // Keyed on remainingSeconds, so each decrement cancels this effect and starts a new one that
    // waits another second. With totalSeconds = 6, the values 6, 5, 4, 3, 2, 1 and 0 appear about
    // a second apart, and at 0 the check below ends the chain.
    LaunchedEffect(remainingSeconds) {
        if (remainingSeconds > 0) {
            delay(1000)
            // coerceAtLeast(0) keeps the value from going below zero. A start value of zero or
            // less is never counted, because the check above skips it.
            remainingSeconds = (remainingSeconds - 1).coerceAtLeast(0)
        }
    }
}

/**
 * Offers a major update of the lists, with title and description taken from the view model. The
 * close button and a dismiss request both invoke dismiss.
 */
@Composable
fun AlertUpdateListati(viewModel: MainScreenViewModel, dismiss: () -> Unit) {
    // Reads the system theme itself instead of taking a flag, and uses the page background colours
    // rather than the shared modal colour.
    val isDarkMode = isSystemInDarkTheme()
    val sfondo = if (isDarkMode) sfondoPaginaDark else sfondoPagina
    val shape = RoundedCornerShape(12.dp)
    AlertDialog(
        onDismissRequest = {
            dismiss.invoke()
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Calls doMajorUpdate without calling dismiss, so the dialog stays up unless the
                // view model or the caller hides it.
                TextButton(
                    onClick = { viewModel.doMajorUpdate() },
                    content = alertUpdateListatiMajorText(
                        isDarkMode
                    )
                )
                TextButton(
                    onClick = { dismiss.invoke() },
                    content = alertUpdateListatiCloseText(
                        isDarkMode
                    )
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = viewModel.aggiornamentoListatoAlertTitle,
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = viewModel.aggiornamentoListatoAlertDescr,
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,

                    )
            }
        },
        shape = shape,
        backgroundColor = sfondo,
    )
}

/**
 * Reports that a review sheet could not be generated.
 */
@Composable
fun AlertRipassoErroriFailed(riprova: () -> Unit, darkMode: Boolean) {
    val modalBackgroundColor = getModalBackgroundColor(darkMode)
    val shape = RoundedCornerShape(12.dp)
    // riprova handles both dismiss requests and the button, so every way of leaving the dialog
    // runs it.
    AlertDialog(
        onDismissRequest = riprova,
        confirmButton = {
            TextButton(
                onClick = riprova,
                modifier = Modifier.fillMaxWidth(),
                content = alertRipassoErroriFailedButtonText(
                    darkMode
                )
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Impossibile generare una scheda di ripasso",
                    color = if(darkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "La scheda di ripasso si può generare solo se durante lo svolgimento delle schede hai commesso diversi errori",
                    color = if(darkMode) testoDark else bluePrincipale,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}

/**
 * Generic error popup driven by showGenericPopUp and popUpContent. Its single button and any
 * dismiss request just clear the flag.
 */
@Composable
fun PopUpGenericError(viewModel: CompilazioneSchedaViewModel, isDarkMode: Boolean) {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val colorTitle = if (isDarkMode) testoDark else bluePrincipale
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)

    AlertDialog(
        onDismissRequest = {
            viewModel.showGenericPopUp = false
        },
        confirmButton = {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    onClick = {
                        viewModel.showGenericPopUp = false
                    },
                    content = popUpGenericErrorCloseText(
                        colorTitle
                    )
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = viewModel.popUpContent.title,
                    color = colorTitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
                // Uses the same scaling as the repetition popup, 1 % of screen height: for
                // example, 6 dp on a 600 dp screen.
                Spacer(
                    Modifier.height(
                        (0.01f * screenHeight).dp
                    )
                )
                Text(
                    text = viewModel.popUpContent.content,
                    color = colorTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}

/**
 * Lets the user pick a notification time with an hour picker bound to
 * viewModel.currentEnabledTime. The onClose state is set to false on both confirm and dismiss.
 */
@Composable
fun TimerPicker(
    onClose: MutableState<Boolean>,
    viewModel: SettingsViewModel
) {
    val isDarkMode = isSystemInDarkTheme()
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)

    // Dismissing only clears onClose, while confirming calls updateNotificationTime first. The
    // picker writes currentEnabledTime on every change, so after a dismiss the view model still
    // holds the last time picked.
    AlertDialog(
        onDismissRequest = {
            onClose.value = false
        },
        confirmButton = {
            TextButton(
                onClick = {
                    viewModel.updateNotificationTime()
                    onClose.value = false
                },
                modifier = Modifier.fillMaxWidth(),
                content = timerPickerConfirmText(isDarkMode)
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .height(200.dp)
                    .padding(5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Seleziona orario: ",
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif
                )
                Spacer(modifier = Modifier.height(25.dp))
                // A controlled picker: it displays viewModel.currentEnabledTime, and each change
                // is written straight back there.
                HoursNumberPicker(
                    dividersColor = if(isDarkMode) testoDark else bluePrincipale,
                    timePickerState = viewModel.currentEnabledTime,
                    leadingZero = false,
                    hoursDivider = {
                        Text(text = ":")
                    },
                    onTimeChange =  {
                        viewModel.currentEnabledTime = it
                    }
                )
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}

/**
 * Blocking wait dialog that shows a spinner above waitingMessage.
 */
@Composable
fun AlertSIDAAuth(isDarkMode: Boolean, waitingMessage: String) {
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)
    // With an empty dismiss handler and no confirm button, the user cannot close it. It disappears
    // only when the caller stops composing it.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
        },
        title = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    color = if(isDarkMode) testoDark else bluePrincipale
                )
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = waitingMessage,
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
            }
        },
        shape = shape,
        backgroundColor = modalBackgroundColor,
    )
}
