/*
 * Builds the activation-code registration screen in Compose. RegistraCodiceCustomizable uses the
 * view model's scanner flag to choose between a full-screen barcode scanner and the normal page.
 * In scanner mode each scanned string is checked with Barcode39 and stored through setBarCode only
 * when it is valid. Outside scanner mode, connection-error and loading dialogs are placed before
 * the caller's content. TextFieldInserimentoCodice is a stateless entry row: the caller owns the
 * barcode value, the error flag and the callback that opens the scanner.
 */
package com.bririvia.sidaquizapp.registrazione_codice.composable_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.DialogIconaMessaggioRotellina
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.login.logincode.Barcode39
import com.bririvia.sidaquizapp.login.logincode.BarcodeScannerView
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.Testo
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The default content lambda renders RegistraCodiceFullPage with the same dark-mode flag, the view
 * model's registraCodiceParams and connectionWithGestione. A caller passes content only to replace
 * the whole page body below the dialogs.
 */
@Composable
fun RegistraCodiceCustomizable(
    isDarkMode: Boolean = isSystemInDarkTheme(),
    registraCodiceViewModel: RegistraCodiceViewModel,
    navController: NavHostController,
    connectionWithGestione: Boolean = false,
    content: @Composable () -> Unit = {
        RegistraCodiceFullPage(isDarkMode, registraCodiceViewModel.registraCodiceParams, connectionWithGestione)
    }
){
    // This is called before the branch, so navigation events are handled in both scanner mode and
    // page mode.
    NavigationScreenEvent(registraCodiceViewModel, navController)

    // Only the loading dialog uses this screen information in this function.
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)

    when {
        // The branch is chosen again on every recomposition from isScannerOpen, so the page
        // reappears as soon as the view model reports the scanner closed.
        registraCodiceViewModel.isScannerOpen -> {
            // The validation lambda returns its result to the scanner and writes the raw string
            // only when Barcode39 accepts it, so an unreadable scan leaves the stored barcode
            // unchanged. Closing the scanner and switching to manual entry both call closeScanner.
            BarcodeScannerView(
                closeScanner = { registraCodiceViewModel.closeScanner() },
                isValidStringWithCallBack = { str ->
                    val rawBarCode = Barcode39(str)
                    val isValid = rawBarCode.isValidCode()
                    if (isValid) registraCodiceViewModel.setBarCode(str)
                    isValid
                },
                textOverlay = "Inquadra il codice di attivazione",
                onSwitchToManualBarcode = { registraCodiceViewModel.closeScanner() }
            )
        }

        else -> {
            // The two dialog checks are separate ifs, not an else-if chain, so the error alert and
            // the loading dialog can both show in the same frame.
            if(registraCodiceViewModel.showServerlessPopup())
                AlertConnectionError(registraCodiceViewModel.connectionErrorCambioCodice, isDarkMode)
            if(registraCodiceViewModel.showLoadingCodeChange())
                DialogIconaMessaggioRotellina(
                    screenInfo = screenInfo,
                    iconaMessaggioCaricamento = registraCodiceViewModel.showAlertPopup
                )

            // Content is drawn in every non-scanner state, including while either dialog is shown.
            content()
        }
    }
}

/**
 * The barcode value is not stored here: typed text appears only when the caller feeds setBarcode's
 * value back in as barcode.
 */
@Composable
fun TextFieldInserimentoCodice(
    screenInfo: ComponentInfo,
    textFieldSize: Float = 0.62f,
    barcode: TextFieldValue,
    setBarcode: (TextFieldValue) -> Unit,
    isError: Boolean,
    showScanner: () -> Unit
){
    val isDarkMode = screenInfo.isDarkMode
    Row(horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ){
        // Both column widths are fractions of screenInfo.width. On a 400 dp screen with the
        // default 0.62, the field column is 248 dp and the button column at 0.18 is 72 dp. The
        // remaining 80 dp is split around them by the centered row.
        Column(modifier = Modifier.width(screenInfo.width * textFieldSize)) {
            val shape = RoundedCornerShape(20.dp)
            // The focused and unfocused borders use the same color, so focus does not change the
            // outline. Only isError switches the border to errore.
            val colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = if (isDarkMode) componentiBg else Color.Transparent,
                cursorColor = if (isDarkMode) testoDark else Testo,
                focusedBorderColor = if (isDarkMode) componentiBg else bordiCampi,
                unfocusedBorderColor = if (isDarkMode) componentiBg else bordiCampi,
                errorBorderColor = errore,
                disabledLabelColor = Color.Transparent)

            // The white rounded background is drawn behind the field in both themes, under the
            // backgroundColor set in colors.
            OutlinedTextField(
                value = barcode,
                onValueChange = setBarcode,
                modifier =
                Modifier
                    .background(Color.White, shape = RoundedCornerShape(20.dp)),
                textStyle = TextStyle(color = if (isDarkMode) bianco else Testo, fontSize = 16.sp),
                placeholder = {
                    androidx.compose.material.Text(
                        text = "XXXXX-XXXX-XXXX",
                        color = if (isDarkMode) testoDark else Testo
                    )
                },
                leadingIcon = {
                    Image(
                        painter = painterResource(id = if (isDarkMode) R.drawable.ic_scanner_button else R.drawable.ic_barcode),
                        contentDescription = "lock",
                        modifier = Modifier.size(24.dp)
                    )
                },
                isError = isError,
                singleLine = true,
                shape = shape,
                colors = colors
            )
        }
        Column(modifier = Modifier.width(screenInfo.width * 0.18f),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center) {
            // The whole rounded Surface is the tap target, and it only calls showScanner; the
            // caller decides how the scanner opens.
            Surface(
                modifier = Modifier.clickable(onClick = showScanner),
                shape = RoundedCornerShape(20.dp),
                color = bluePrincipale,
                elevation = 4.dp
            ) {
                Text(
                    text = "Apri Scanner",
                    modifier = Modifier.padding(12.dp),
                    color = bianco,
                    fontSize = 16.sp
                )
            }
        }
    }
}
