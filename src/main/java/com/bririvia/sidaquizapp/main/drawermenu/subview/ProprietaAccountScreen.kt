/*
 * Builds two account-deletion screens on one ProprietaAccountViewModel: one where the user retypes
 * username and password, and one that e-mails a verification code. Both open with the same warning
 * and write typed text and clicks straight into the model. Both let NavigationScreenEvent carry
 * the model's navigation requests. In the e-mail screen, verificationCodePage switches one route
 * between the warning step and the code step, with a countdown and a resend popup beside them.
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.registration.view.AccountRegistrationCodeValidation
import com.bririvia.sidaquizapp.login.registration.view.LaunchedEffectTimer
import com.bririvia.sidaquizapp.login.registration.view.PopupCodeSentAgain
import com.bririvia.sidaquizapp.login.registration.view.ScaffoldTemplate
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ProprietaAccountViewModel
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.errore

/**
 * Shared opening of both warnings; each screen appends its own instruction after a newline.
 */
private const val TESTO_CANCELLAZIONE =
    "La cancellazione dell'account è definitiva: verranno eliminati l'account, i codici collegati e i risultati delle schede."

/**
 * Dismissing the dialog runs the same onClose as No, so closing it any other way never deletes the
 * account.
 */
private fun popupCancellazione(onConfirm: () -> Unit, onClose: () -> Unit) = AlertDialogSiNoData(
    popupContent = PopUpContent.fromWarningMessage(
        "Vuoi davvero cancellare definitivamente il tuo account?"
    ),
    onPositive = onConfirm,
    onNegative = onClose,
    onDismiss = onClose,
)

/**
 * Account properties for an account that logs in with username and password (route
 * proprietaAccount): the user types them again, they are checked against the logged account, and
 * after a confirmation the account is deleted (DeleteCandidate) and the app goes back to login.
 */
@Composable
fun ProprietaAccountScreenOldLogin(
    navController: NavHostController,
    model: ProprietaAccountViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    // This screen has no navigation call of its own, so the return to login after deletion has to
    // come through here.
    NavigationScreenEvent(model, navController)
    // Only tracking runs on entry. This screen loads nothing from the model, unlike the e-mail
    // screen, which calls onAppearing.
    LaunchedEffect(true) { trackScreen("ProprietaAccountScreenOldLogin") }

    // Deletion takes two steps: the button below calls eliminaAccount, and
    // eliminaDefinitivamenteAccount runs only from this dialog's Yes.
    if (model.showPopupCancellazione)
        AlertDialogSiNo(
            popupCancellazione(onConfirm = { model.eliminaDefinitivamenteAccount() }, onClose = model::chiudiPopup),
            isDarkMode
        )

    // Uses a plain Scaffold with the generic top bar, while the e-mail screen uses
    // ScaffoldTemplate with the operation title.
    Scaffold(topBar = { TopBarGeneric(isDarkMode, DrawerItemMain.ProprietaAccount.title) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Taking 0.85 of the width keeps the text, fields and button narrower than the page.
            Column(
                modifier = Modifier.fillMaxWidth(0.85f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(20.dp))
                // Uses the dialog's default font size, while the e-mail screen passes
                // baseScreenData.textFont.
                DescriptionTextDialog(
                    text = "$TESTO_CANCELLAZIONE\nPer procedere inserisci username e password del tuo account.",
                    isDarkMode = isDarkMode,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(15.dp))
                // Each keystroke goes straight into the model field, which feeds value back, so
                // the model alone owns the typed text.
                OutlinedTextField(
                    value = model.usernameLogin,
                    onValueChange = { model.usernameLogin = it },
                    label = { Text("Username") },
                    singleLine = true,
                    isError = model.credentialsError,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(10.dp))
                // Both fields share credentialsError, so a failed check marks username and
                // password together without telling which one was wrong.
                OutlinedTextField(
                    value = model.passwordLogin,
                    onValueChange = { model.passwordLogin = it },
                    label = { Text("Password") },
                    singleLine = true,
                    isError = model.credentialsError,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier.fillMaxWidth(),
                )
                // The message is drawn only while the flag is set; credentialsErrorInfo on its own
                // shows nothing.
                if (model.credentialsError)
                    Text(
                        text = model.credentialsErrorInfo,
                        color = errore,
                        fontSize = 14.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp),
                    )
                Spacer(Modifier.height(25.dp))
                // showProgressBar comes from the model, so the button reflects work the model has
                // in progress.
                LoadingRoundedButton(
                    textButton = "Elimina account",
                    showProgressBar = model.showProgressBar,
                    fontSize = 16.sp,
                    onClick = { model.eliminaAccount() },
                )
            }
        }
    }
}

/**
 * Account properties for an account with an e-mail (route proprietaAccountNewest): a verification
 * code is sent to the account's e-mail, and the account is deleted (DeleteVerifiedCandidate) once
 * the typed code matches; then the app goes back to login.
 */
@Composable
fun ProprietaAccountScreenNewLogin(
    navController: NavHostController,
    model: ProprietaAccountViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    NavigationScreenEvent(model, navController)
    // Keyed on true, so it runs once per entry into composition and recompositions from the
    // countdown do not call onAppearing again.
    LaunchedEffect(true) {
        trackScreen("ProprietaAccountScreenNewLogin")
        model.onAppearing()
    }
    // Placed outside the step switch, so the countdown runs whichever step is shown.
    LaunchedEffectTimer(remainTimerState = model.remainTimerState)

    // Clearing the flag is all the popup needs to close.
    if (model.showPopupSentAgain)
        PopupCodeSentAgain(closePopup = { model.showPopupSentAgain = false })

    // ScaffoldTemplate hands each step a baseScreenData with screen size and font sizes, which the
    // steps use in place of fixed values.
    ScaffoldTemplate(
        title = EmailOperationType.CANCELLAZIONE_ACCOUNT.title,
        content = { baseScreenData ->
            if (model.verificationCodePage) {
                // In the code step, the navigation to login is handed to the model as a callback,
                // so it happens only if checkCodeAndDeleteAccount calls it. The back action here
                // resends the code through onSendCodeAgain instead of leaving the step.
                AccountRegistrationCodeValidation(
                    baseScreenData = baseScreenData,
                    registrationFormState = model.registrationFormState,
                    email = model.email,
                    onContinueClick = {
                        model.checkCodeAndDeleteAccount {
                            navController.navigateTo(ScreenLogin.Login.route, true)
                        }
                    },
                    onPopback = { model.onSendCodeAgain() },
                )
            } else {
                // The spacing scales with the screen at 3% of screenInfo.height, for example 24 dp
                // on an 800 dp tall screen.
                Spacer(Modifier.height(baseScreenData.screenInfo.height * 0.03f))
                DescriptionTextDialog(
                    text = "$TESTO_CANCELLAZIONE\nPer confermare ti invieremo un codice di verifica all'indirizzo email del tuo account:",
                    isDarkMode = isDarkMode,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = baseScreenData.textFont,
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(10.dp))
                // Shows the address the code will be sent to, so the user sees it before pressing
                // the button.
                Text(
                    text = model.email,
                    fontSize = baseScreenData.textFont,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Reuses the same credentialsError flag and message as the password screen, shown
                // here for the e-mail step.
                if (model.credentialsError)
                    Text(
                        text = model.credentialsErrorInfo,
                        color = errore,
                        fontSize = baseScreenData.textFont,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp),
                    )
                Spacer(Modifier.height(25.dp))
                // The code step appears only once the model sets verificationCodePage;
                // checkEmailAndContinue is the only way there shown in this code.
                LoadingRoundedButton(
                    textButton = "Invia codice",
                    showProgressBar = model.showProgressBar,
                    fontSize = baseScreenData.buttomFont,
                    onClick = { model.checkEmailAndContinue() },
                )
            }
        },
    )
}
