/*
 * Builds the code-entry page from state held in InsertSelectBarcodeViewModel and switches between
 * three views. The scanner takes the whole screen while it is open. Otherwise the page shows
 * either the code form or the no-code page, chosen by viewModel.noCodePage. The dialogs for an
 * already-registered code and for sent credentials are drawn over the page whenever their flags
 * are set. User actions only call view model methods or set its flags, and navigation is left to
 * the callbacks and to NavigationScreenEvent.
 */
package com.bririvia.sidaquizapp.login.logincode.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogOk
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.login.logincode.Barcode39
import com.bririvia.sidaquizapp.login.logincode.BarcodeScannerView
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.registrazione_codice.composable_view.AttivationCodeFields
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.sfondoPaginaDark
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Code entry page (route inserimentoCodice), reached after a registration or a social sign-in of
 * an account that does not exist yet: the account is created with the activation code typed or
 * scanned, or, when the remote setting allows it, without a code from the "no code" page. A code
 * already registered by another account offers to recover that account's password.
 */
@Composable
fun InserimentoCodiceScreen(
    navController: NavHostController,
    viewModel: InsertSelectBarcodeViewModel = hiltViewModel()
) {
    // The system theme drives every colour on this page and is passed down to each child.
    val isDarkMode = isSystemInDarkTheme()
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)
    // One font size, scaled from the screen height, is shared by the code field, the buttons and
    // the links.
    val fontSize = ProportionalTextFullScreen().adaptFontSizeFromHeight(screenInfo.height.value)
    val scannerCodeState = viewModel.scannerCodeState

    // Called before the early return, so it stays in the composition while the scanner is shown.
    NavigationScreenEvent(myViewModel = viewModel, navController = navController)

    // Runs once when the screen enters the composition. Because it sits before the scanner branch,
    // opening and closing the scanner does not run loadLoginData again.
    LaunchedEffect(Unit) {
        viewModel.loadLoginData()
    }

    // While the scanner is open it replaces the whole screen, and the return below also skips the
    // dialogs.
    if (scannerCodeState.isScannerOpen) {
        // A scanned string is stored with setBarCode only if Barcode39 accepts it. The boolean is
        // handed back to the scanner view, so invalid codes never reach scannerCodeState.
        BarcodeScannerView(
            closeScanner = scannerCodeState::closeScanner,
            isValidStringWithCallBack = { code ->
                val isValid = Barcode39(code).isValidCode()
                if (isValid) scannerCodeState.setBarCode(code)
                isValid
            },
            textOverlay = "Inquadra il codice di attivazione",
            onSwitchToManualBarcode = scannerCodeState::closeScanner
        )
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDarkMode) sfondoPaginaDark else androidx.compose.ui.graphics.Color.White)
    ) {
        // The title follows the same noCodePage flag that selects the page below.
        TopBarGeneric(isDarkMode, if (viewModel.noCodePage) "Nessun codice" else "Codice di attivazione")
        // noCodePage lives in the view model. It is set by the link on CodePage and cleared by
        // onBackToCode.
        if (viewModel.noCodePage)
            NoCodePage(
                isDarkMode = isDarkMode,
                fontSize = fontSize,
                registrationCodelessEnabled = viewModel.registrationCodelessEnabled,
                loading = viewModel.loadingAccountCreationWithoutCode,
                onCreateAccountWithoutCode = viewModel::createAccountWithoutCode,
                onBackToCode = { viewModel.noCodePage = false }
            )
        else
            CodePage(
                isDarkMode = isDarkMode,
                fontSize = fontSize,
                viewModel = viewModel
            )
    }

    // Closes the popup before navigating, so it is not still showing if this screen is composed
    // again. The route carries EmailOperationType.CAMBIO_PASSWORD by its ordinal, so reordering
    // that enum changes which operation the target screen receives.
    val gotoResquePassword = {
        viewModel.showCodeAlreadyRegisteredPopup = false
        navController.navigate(ScreenLogin.RegistrationCodeValidation.route + "/${EmailOperationType.CAMBIO_PASSWORD.ordinal}")
    }
    // The dialog's button does not navigate directly. It hands gotoResquePassword to
    // resquePassword, which decides when to call it.
    if (viewModel.showCodeAlreadyRegisteredPopup)
        CodeAlreadyRegisteredDialog(
            ResqueCredentialData(
                identifier = viewModel.emailOrUsernamePopup,
                isLoading = viewModel.loadingAccountCreationWithCode,
                onDismiss = { viewModel.showCodeAlreadyRegisteredPopup = false },
                onResquePassword = { viewModel.resquePassword(gotoResquePassword) }
            ),
            isDarkMode = isDarkMode,
            fontSize = fontSize
        )

    // Dismissing the dialog clears its flag and then navigates to the login route.
    if (viewModel.showCredenzialiInviatePopup)
        AlertDialogOk(
            popupContent = PopUpContent(
                title = "Credenziali inviate",
                content = "Ti abbiamo inviato le credenziali all'indirizzo email dell'account: accedi con quelle."
            ),
            isDarkMode = isDarkMode,
            onDismiss = {
                viewModel.showCredenzialiInviatePopup = false
                navController.navigateTo(ScreenLogin.Login.route, true)
            }
        )
}

@Composable
private fun CodePage(isDarkMode: Boolean, fontSize: TextUnit, viewModel: InsertSelectBarcodeViewModel) {
    // The code fields and the button share the same params object, so the button registers
    // whatever the fields currently hold.
    val params = viewModel.createAccountParams
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            painter = painterResource(if (isDarkMode) R.drawable.registra_codice_dark else R.drawable.registra_codice_light),
            contentDescription = "codice di attivazione",
            modifier = Modifier.fillMaxWidth(0.8f).height(180.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = "Inserisci il codice di attivazione per creare il tuo account",
            color = if (isDarkMode) testoDark else bluePrincipale,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(0.85f)
        )
        // The fields are disabled while the account is being created with a code, so the code
        // cannot change during the request.
        AttivationCodeFields(
            modifier = Modifier.fillMaxWidth(0.8f),
            darkTheme = isDarkMode,
            params = params,
            fontSize = fontSize,
            enabled = !viewModel.loadingAccountCreationWithCode,
            showTitle = true
        )
        Box(modifier = Modifier.fillMaxWidth(0.8f)) {
            // The progress indicator follows loadingAccountCreationWithCode, the same flag that
            // disables the fields above.
            LoadingRoundedButton(
                textButton = "Crea account",
                showProgressBar = viewModel.loadingAccountCreationWithCode,
                fontSize = fontSize,
                onClick = { params.registerCode(true) }
            )
        }
        Spacer(Modifier.height(10.dp))
        // The link reuses the first title of the no-code page, so it matches the page it opens.
        Text(
            text = NoCodeTextInformation.TITLE1,
            color = if (isDarkMode) testoDark else bluePrincipale,
            fontSize = fontSize,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { viewModel.noCodePage = true }
        )
    }
}

/**
 * Receives plain values and callbacks instead of the view model, so it has no access to the code
 * form's state.
 */
@Composable
private fun NoCodePage(
    isDarkMode: Boolean,
    fontSize: TextUnit,
    registrationCodelessEnabled: Boolean,
    loading: Boolean,
    onCreateAccountWithoutCode: () -> Unit,
    onBackToCode: () -> Unit
) {
    val textColor = if (isDarkMode) testoDark else bluePrincipale
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        InformationParagraph(NoCodeTextInformation.TITLE1, NoCodeTextInformation.CONTENT_TEXT1, textColor)
        InformationParagraph(NoCodeTextInformation.TITLE2, NoCodeTextInformation.CONTENT_TEXT2, textColor)
        Spacer(Modifier.height(10.dp))
        // Creating an account without a code is offered only where the remote setting allows it.
        if (registrationCodelessEnabled)
            LoadingRoundedButton(
                textButton = "Crea account senza codice",
                showProgressBar = loading,
                fontSize = fontSize,
                onClick = onCreateAccountWithoutCode
            )
        // onBackToCode clears noCodePage, which brings back CodePage with the same params as
        // before.
        Text(
            text = "Ho il codice di attivazione",
            color = textColor,
            fontSize = fontSize,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onBackToCode)
        )
    }
}

/**
 * A bold title above its body text, both in the given colour. Used for the two paragraphs of the
 * no-code page.
 */
@Composable
private fun InformationParagraph(title: String, content: String, color: androidx.compose.ui.graphics.Color) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = title, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif)
        Text(text = content, color = color, fontSize = 14.sp, fontFamily = FontFamily.SansSerif)
    }
}

/**
 * The code typed is already registered with another account: the account's censored e-mail or
 * username is shown, with the way to recover its password.
 */
@Composable
private fun CodeAlreadyRegisteredDialog(data: ResqueCredentialData, isDarkMode: Boolean, fontSize: TextUnit) {
    // usePlatformDefaultWidth = false lets the 0.9 width fraction of the Surface apply to the
    // screen width instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = data.onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = RoundedCornerShape(20.dp),
            color = getModalBackgroundColor(isDarkMode),
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    text = "Codice già registrato",
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // getIdentifierName supplies the account name from ResqueCredentialData, and it is
                // inserted into the sentence as returned.
                Text(
                    text = "Il codice è già registrato con l'account ${data.getIdentifierName()}. Recupera la password di quell'account per accedere.",
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // The button shows progress from data.isLoading. The screen fills this from
                // loadingAccountCreationWithCode.
                LoadingRoundedButton(
                    textButton = "Recupera password",
                    showProgressBar = data.isLoading,
                    fontSize = fontSize,
                    onClick = data.onResquePassword
                )
                // Cancel uses the same onDismiss as a tap outside the dialog, and both only clear
                // the popup flag.
                Text(
                    text = "Annulla",
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = fontSize,
                    modifier = Modifier.clickable(onClick = data.onDismiss)
                )
            }
        }
    }
}
