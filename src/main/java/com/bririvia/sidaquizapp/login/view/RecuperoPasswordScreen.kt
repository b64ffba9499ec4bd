/*
 * Builds the password-recovery screen, where the user gives a username or email, or an activation
 * code that is typed or scanned, and then asks for the recovery mail. RecuperoPasswordScreen reads
 * its state from RecuperoPasswordViewModel and shows either the barcode scanner or the form. The
 * form, RecuperoPasswordContent, keeps no state of its own apart from layout sizes; it receives
 * values and callbacks and writes back only through usernameOrEmail and params. When the model
 * raises showPopup, AlertPasswordRecuperata appears, and its only exit leads back to login. The
 * suggested-domain popup retries recovery with the email the user picks.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.canScroll
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.composeutility.space.SpacerPageBefore
import com.bririvia.sidaquizapp.login.logincode.Barcode39
import com.bririvia.sidaquizapp.login.logincode.BarcodeScannerView
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.registration.view.AlertSuggestedEmail
import com.bririvia.sidaquizapp.login.textfields.UsernameField
import com.bririvia.sidaquizapp.login.viewmodel.RecuperoPasswordViewModel
import com.bririvia.sidaquizapp.registrazione_codice.composable_view.AttivationCodeFields
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.testoDark
import com.bririvia.sidaquizapp.ui.theme.TestoDisattivato

/**
 * Confirmation dialog shown after the recovery mail is sent. Because onDismissRequest is empty,
 * tapping outside or pressing back does not close it; the Continua button, which calls
 * comeBackToLogin, is the only way out.
 */
@Composable
fun AlertPasswordRecuperata(
    comeBackToLogin: () -> Unit
) {
    val isDarkMode = isSystemInDarkTheme()
    // Text and background colours follow the system dark setting read here, so the dialog matches
    // the rest of the screen, which also uses isSystemInDarkTheme.
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = comeBackToLogin,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = "Continua",
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            }
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 3 cuts the message off if large system font sizes would need more
                // lines.
                Text(
                    text = "Ti abbiamo inviato una mail con i dati per il recupero delle credenziali di accesso",
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    maxLines = 3
                )
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = modalBackgroundColor
    )
}

/**
 * Entry point for the screen. goToChangePassword is not called here; it is handed to the model's
 * recovery methods, so when it runs is decided by RecuperoPasswordViewModel.
 */
@Composable
fun RecuperoPasswordScreen(
    model: RecuperoPasswordViewModel = hiltViewModel(),
    comeBackToLogin: () -> Unit,
    goToChangePassword: () -> Unit
){
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // While the scanner is open the form is not composed at all. Both the manual-entry switch
        // and the close action call closeScanner, which brings the form back.
        if(model.scannerCodeState.isScannerOpen)
        {
            BarcodeScannerView(
                onSwitchToManualBarcode = model.scannerCodeState::closeScanner,
                isValidStringWithCallBack = { codeExtracted ->
                    val isValid = Barcode39(codeExtracted).isValidCode()
                    if (isValid) {
                        model.scannerCodeState.setBarCode(codeExtracted)
                    }
                    isValid
                },
                textOverlay = "Inquadra il codice di attivazione",
                closeScanner = model.scannerCodeState::closeScanner
            )
        }
        else {
            // usernameOrEmail is passed as MutableState so the field can write to the model
            // directly. params is the shared object whose barcode is edited by the activation-code
            // fields.
            RecuperoPasswordContent(
                usernameOrEmail = model.usernameOrEmail,
                params = model.createAccountParams,
                credentialsError = model.isCredentialsError,
                credentialsErrorInfo = model.credentialsErrorInfo,
                showProgressBar = model.showProgressBar,
                showPopup = model.showPopup,
                recuperaPassword = {
                    model.recuperoPassword(EmailOperationType.CAMBIO_PASSWORD, goToChangePassword)
                },
                comeBackToLogin = comeBackToLogin
            )
            // Drawn over the form when the model suggests a corrected email domain. Picking an
            // email runs recovery again with that address and closes the popup.
            if (model.suggestedDomainPopupState.showPopup)
                AlertSuggestedEmail(
                    model.suggestedDomainPopupState
                ) { email ->
                    model.recoverPasswordAndCloseSuggestedPopup(email, goToChangePassword)
                }
        }
    }
}

/**
 * Form content with no state of its own. Every input value and action comes from the caller, so it
 * can be reused with any source of state.
 */
@Composable
internal fun RecuperoPasswordContent(
    usernameOrEmail: MutableState<String>,
    params: RegistraCodiceParams,
    credentialsError: Boolean,
    credentialsErrorInfo: String,
    showProgressBar: Boolean,
    showPopup: Boolean,
    recuperaPassword: () -> Unit,
    comeBackToLogin: () -> Unit
){
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // The same scroll state drives verticalScroll and the canScroll check further down, which
        // changes the layout of the bottom area.
        val scrollState = rememberScrollState()
        val screenInformation = getScreenInfo(
            configuration = LocalConfiguration.current,
            isDarkMode = isSystemInDarkTheme()
        )

        // Keyed on screen height, so the size is recomputed only when the height changes, for
        // example on rotation. The wrapping state is never written here, so the key is the only
        // thing that changes it.
        val usernameFontSize = remember(screenInformation.height) {
            mutableStateOf(
                ProportionalTextFullScreen()
                    .adaptFontSizeFromHeight(screenInformation.height.value)
            )
        }

        // Same rule as the field font, but using the ConfirmButton proportions, so the button text
        // scales separately from the field text.
        val buttonFontSize = remember(screenInformation.height) {
            mutableStateOf(
                ProportionalTextFullScreen.ConfirmButton().adaptFontSizeFromHeight(
                    screenInformation.height.value
                )
            )
        }

        val manager = LocalFocusManager.current
        // Destructuring takes one FocusRequester, which is given to the username field.
        val (focusPassword) = FocusRequester.createRefs()

        // The dialog opens its own window, so composing it before the Column does not affect how
        // it is stacked.
        if (showPopup) {
            AlertPasswordRecuperata(
                comeBackToLogin = comeBackToLogin
            )
        }

        // The column is 85% of the screen width and scrolls vertically, so on short screens the
        // button can still be reached by scrolling.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .fillMaxHeight().verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Spacing scales with screen height. At 800dp this gives 72dp above the logo, 80dp
            // below it and 24dp before the fields.
            Spacer(modifier = Modifier.height(screenInformation.height * 0.09f))
            Image(
                painter = painterResource(
                    id = if (screenInformation.isDarkMode) R.drawable.quizappbianco else R.drawable.quizappblu
                ),
                contentDescription = "logoquizapp",
                modifier = Modifier.width(screenInformation.width * 0.6f)
            )
            Spacer(modifier = Modifier.height(screenInformation.height * 0.1f))
            Text(
                text = "Inserisci la tua Username/email oppure il codice di registrazione QuizApp\ne riceverai una mail con i dati richiesti",
                color = if (screenInformation.isDarkMode) TestoDisattivato else bluePrincipale,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(screenInformation.height * 0.03f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                ,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {

                // username
                UsernameField(
                    usernameLogin = usernameOrEmail.value,
                    isDarkMode = screenInformation.isDarkMode,
                    fontSize = usernameFontSize.value,
                    label = "Username o email",
                    focusRequester = focusPassword,
                    isError = credentialsError,
                    onDone = { manager.clearFocus() },
                    onValueChange = {
                        usernameOrEmail.value = it
                        // typing a username clears any activation code already entered
                        if (params.barcode.text.isNotEmpty())
                            params.setBarcode(TextFieldValue(""))
                    },
                    readOnly = false,
                )

                // Separates the two alternative inputs. It uses 2% of the height above and below,
                // which is 16dp each at 800dp.
                DividerWithText(
                    text = "oppure",
                    topPadding = screenInformation.height * 0.02f,
                    bottomPadding = screenInformation.height * 0.02f,
                    color =  if (screenInformation.isDarkMode) testoDark else bluePrincipale
                )

                // The code fields edit the same params object that the username field clears. They
                // are always enabled and are shown without a title.
                AttivationCodeFields(
                    modifier = Modifier.fillMaxWidth(),
                    darkTheme = isSystemInDarkTheme(),
                    params = params,
                    fontSize = usernameFontSize.value,
                    enabled = true,
                    showTitle = false
                )

                Spacer(modifier = Modifier.height(screenInformation.height * 0.05f))

                // Always composed, whatever the value of credentialsError, so any message the
                // model puts in credentialsErrorInfo shows up in the error colour.
                Text(
                    text = credentialsErrorInfo,
                    color = errore,
                    fontSize = 14.sp,
                    fontFamily = FontFamily.SansSerif,
                )

                Spacer(modifier = Modifier.height(screenInformation.height * 0.01f))
            }

            // Read during composition. When the content overflows, SpacerPageBefore shows its
            // border, and the top padding of the login link shrinks from 50dp to 15dp to save
            // room.
            val canScroll = scrollState.canScroll()
            SpacerPageBefore(
                showBorderPopup = canScroll
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // While showProgressBar is true the button shows progress. The click always
                    // goes to recuperaPassword, which the caller binds to the model's recovery
                    // request.
                    LoadingRoundedButton(
                        textButton = "Recupera Password",
                        showProgressBar = showProgressBar,
                        fontSize = buttonFontSize.value,
                        onClick = recuperaPassword
                    )
                    // Goes back to login directly, without involving the model, unlike the
                    // dialog's Continua button, which shares the same callback.
                    Text(
                        text = "Torna alla login",
                        modifier = Modifier
                            .padding(top = if(canScroll) 15.dp else 50.dp)
                            .clickable(onClick = comeBackToLogin),
                        color = if(isSystemInDarkTheme()) testoDark else bluePrincipale,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

@Preview(
    name = "",
    showBackground = true,
)
/**
 * Preview that renders the full screen inside the app theme, with no-op navigation callbacks.
 */
@Composable
private fun RecuperoPasswordScreenPreview(){
    SidaQuizAppTheme() {
        RecuperoPasswordScreen(
            hiltViewModel(),
            {},
            {}
        )
    }
}
