/*
 * Shows two Compose dialogs that each read a numeric candidate ID and act on it in a coroutine.
 * The first passes the ID to a suspending lookup and returns the result, or null, through a
 * callback. The second passes the ID to a login action supplied by the caller. Both keep the typed
 * text and a loading flag in remembered state, scale text to the screen height, and show a
 * progress bar on the button while the work runs. Neither dialog closes itself; only onDismiss
 * ends it.
 */
package com.bririvia.sidaquizapp.login.logincode.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.login.textfields.BaseTextField
import com.bririvia.sidaquizapp.login.textfields.IconSettings
import com.bririvia.sidaquizapp.quizappmodelclass.AnagraficaCandidatoResponse
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Looks up credentials for the typed ID. Nothing happens on click unless the text parses as an
 * Int, and no error is shown because isError is always false. A parsed ID is passed to
 * recuperaCredenziali, and whatever the lookup assigned, or null, goes to credenziali.
 */
@Composable
fun RecuperaCredenzialiDialog(credenziali:(anagraficaCandidatoResponse: AnagraficaCandidatoResponse?) -> Unit,recuperaCredenziali: suspend(idCandidato:Int) -> AnagraficaCandidatoResponse, onDismiss: () -> Unit) {
    val isDark = isSystemInDarkTheme()
    val context = LocalConfiguration.current
    // screenInfo supplies both the height used for font scaling and the dark-mode flag given to
    // the text field.
    val screenInfo = getScreenInfo(context, isDark)

    val proporzionalText = ProportionalTextFullScreen()
    // One font size, derived from the screen height, is shared by the text field and the button so
    // they scale together.
    val fontSize = proporzionalText.adaptFontSizeFromHeight(screenInfo.height.value)

    // Remembered so the typed ID survives recomposition; it starts empty again each time the
    // dialog enters composition.
    var idCandidatoText by remember {
        mutableStateOf("")
    }
    // Destructuring takes only the first requester from the factory, and it is handed to the
    // single text field.
    val (idCandidatoRequester) = FocusRequester.createRefs()
    // This scope belongs to the dialog's composition, so leaving composition cancels any lookup
    // still running.
    val coroutineScope = rememberCoroutineScope()
    // Drives showProgressBar on the button. It is true only between the start of the lookup and
    // the moment its wrapper returns.
    var loading by remember{
        mutableStateOf(false)
    }

    // usePlatformDefaultWidth is false so the Surface's 0.9 width fraction decides the dialog
    // width instead of the platform default.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = RoundedCornerShape(20.dp),
            color = getModalBackgroundColor(isSystemInDarkTheme()),
            elevation = 0.dp,
        ) {
            Box(modifier = Modifier.padding(15.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "Inserisci l'IDCandidato",
                        color = if (isDark) testoDark else bluePrincipale,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Start
                    )
                    BaseTextField(
                        textValue = idCandidatoText,
                        isDarkMode = screenInfo.isDarkMode,
                        fontSizeField = fontSize,
                        focusRequester = idCandidatoRequester,
                        isError = false,
                        keyboardType = KeyboardType.Text,
                        iconSettings = IconSettings(Icons.Outlined.Person),
                        placeholderText = "IDCandidato"
                    ) {
                        // Every edit replaces the stored text unfiltered, so non-digit input is
                        // accepted here and only rejected when the button is clicked.
                        rationalValue->idCandidatoText= rationalValue

                    }
                    Spacer(modifier = Modifier.height(3.dp))
                    LoadingRoundedButton(
                        onClick = {
                            coroutineScope.launch(Dispatchers.IO) {
                                // Reads the text at click time. For example, "42" gives 42, "-5"
                                // gives -5, and "", "abc" or "3000000000" (beyond Int range) give
                                // null, which makes the click do nothing.
                                val idCandidatoValue = idCandidatoText.toIntOrNull()
                                if (idCandidatoValue != null) {
                                    loading = true
                                    // Starts as null so the callback receives null unless the
                                    // assignment inside the wrapper completes.
                                    var credenzialiRicerca: AnagraficaCandidatoResponse? = null
                                    // The lookup runs inside CodeUtils.traceAnyException under the
                                    // label "Recupera credenziali". Its result reaches the outer
                                    // variable only through the assignment in the lambda.
                                    CodeUtils.traceAnyException("Recupera credenziali"){
                                        credenzialiRicerca = recuperaCredenziali(idCandidatoValue)
                                    }
                                    // The spinner is cleared before the result is handed over, so
                                    // the caller sees loading already finished.
                                    loading = false
                                    // Called from inside the IO-dispatched coroutine, with either
                                    // the lookup result or null.
                                    credenziali(credenzialiRicerca)
                                }
                            }
                        },
                        fontSize = fontSize,
                        textButton = "Recupera credenziali",
                        showProgressBar =loading
                    )
                }
            }
        }
    }
}


/**
 * Same layout and ID parsing as RecuperaCredenzialiDialog, but it passes the parsed ID to
 * performForceLogin and reports nothing back. performForceLogin is a plain, non-suspending
 * function that is invoked inside the IO coroutine.
 */
@Composable
fun ForceDebugAccessDialog(performForceLogin:(idCandidato:Int) -> Unit, onDismiss: () -> Unit) {
    val isDark = isSystemInDarkTheme()
    val context = LocalConfiguration.current
    val screenInfo = getScreenInfo(context, isDark)

    val proporzionalText = ProportionalTextFullScreen()
    val fontSize = proporzionalText.adaptFontSizeFromHeight(screenInfo.height.value)

    var idCandidatoText by remember {
        mutableStateOf("")
    }
    val (idCandidatoRequester) = FocusRequester.createRefs()
    val coroutineScope = rememberCoroutineScope()
    var loading by remember{
        mutableStateOf(false)
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = RoundedCornerShape(20.dp),
            color = getModalBackgroundColor(isSystemInDarkTheme()),
            elevation = 0.dp,
        ) {
            Box(modifier = Modifier.padding(15.dp),
                contentAlignment = Alignment.Center,
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "Inserisci l'IDCandidato",
                        color = if (isDark) testoDark else bluePrincipale,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Start
                    )
                    BaseTextField(
                        textValue = idCandidatoText,
                        isDarkMode = screenInfo.isDarkMode,
                        fontSizeField = fontSize,
                        focusRequester = idCandidatoRequester,
                        isError = false,
                        keyboardType = KeyboardType.Text,
                        iconSettings = IconSettings(Icons.Outlined.Person),
                        placeholderText = "IDCandidato"
                    ) {
                            // Stores raw text exactly as in the credentials dialog; it is
                            // validated only on click.
                            rationalValue->idCandidatoText= rationalValue

                    }
                    Spacer(modifier = Modifier.height(3.dp))
                    LoadingRoundedButton(
                        onClick = {
                            coroutineScope.launch(Dispatchers.IO) {
                                // Only text that toIntOrNull accepts triggers the login. Blank,
                                // non-numeric or out-of-range input leaves loading untouched and
                                // does nothing.
                                val idCandidatoValue = idCandidatoText.toIntOrNull()
                                if (idCandidatoValue != null) {
                                    loading = true
                                    // The label "Force login" tags this call for
                                    // CodeUtils.traceAnyException. The spinner stays on only while
                                    // this synchronous call runs.
                                    CodeUtils.traceAnyException("Force login"){
                                        performForceLogin(idCandidatoValue)
                                    }
                                    // Resets the spinner once the wrapper returns; the dialog
                                    // stays open until onDismiss is triggered.
                                    loading = false
                                }
                            }
                        },
                        fontSize = fontSize,
                        textButton = "Forza accesso",
                        showProgressBar =loading
                    )
                }
            }
        }
    }
}
