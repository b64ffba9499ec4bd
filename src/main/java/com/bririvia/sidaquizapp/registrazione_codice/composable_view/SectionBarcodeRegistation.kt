/*
 * Builds the activation-code entry section: a titled code field, an error line and a submit button
 * stacked in a centered column. SectionBarcodeRegistation lays out the column and the button, and
 * AttivationCodeFields draws the field parts. Both share one RegistraCodiceParams. The field shows
 * params.barcode and sends edits back through params.setBarcode. The error flag and error text
 * also come from params, and the button calls params.registerCode(true). The enabled flag goes
 * only to the code field, since the button takes no enabled argument.
 */
package com.bririvia.sidaquizapp.registrazione_codice.composable_view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.login.logincode.view.DrivingCodeField
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * When no params are passed, a fresh RegistraCodiceParams() is used, and enabled defaults to
 * false.
 */
@Composable
fun SectionBarcodeRegistation(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    fontSize: TextUnit,
    params: RegistraCodiceParams = RegistraCodiceParams(),
    enabled: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top)
        ) {
            // AttivationCodeFields emits its Text, Spacers and field straight into this Column
            // with no wrapper, so each gets the 5 dp spacing; the gap from title to field is 5 + 3
            // + 5 = 13 dp.
            AttivationCodeFields(
                fontSize = fontSize,
                darkTheme = darkTheme,
                modifier = Modifier.fillMaxWidth(.8f),
                params = params,
                enabled = enabled
            )
            // The gap from the error text to the button is 5 + 2 + 5 = 12 dp.
            Spacer(Modifier.height(2.dp))
            Button(
                onClick = {
                    params.registerCode(true)
                },
                modifier = Modifier
                    .fillMaxWidth(.8f)
                    .height(IntrinsicSize.Min),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = bluePrincipale
                ),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
            ) {
               SubmitButtonSection(fontSize = fontSize, text = "Avanti")
            }
        }
    }
}

@Composable
fun AttivationCodeFields(
    modifier: Modifier = Modifier,
    darkTheme: Boolean,
    params: RegistraCodiceParams,
    fontSize: TextUnit,
    enabled: Boolean,
    showTitle: Boolean = true
) {
    // With showTitle false, both the title and its 3 dp spacer are skipped, so the field becomes
    // the first child.
    if (showTitle) {
        Text(
            text = "Inserisci il codice di attivazione",
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Start,
            color = if (darkTheme) testoDark else bluePrincipale,
            modifier = modifier
        )
        Spacer(Modifier.height(3.dp))
    }
    // This reuses the modifier given to the title, so in SectionBarcodeRegistation both take
    // fillMaxWidth(.8f) and line up at the same width.
    DrivingCodeField(
        drivingCode = params.barcode,
        onValueChange = params.setBarcode,
        showError = params.showError,
        showScanner = params.showScanner,
        darkTheme = darkTheme,
        fontSize = fontSize,
        enabled = enabled,
        modifier = modifier
    )
    Spacer(Modifier.height(3.dp))
    // The error line is always composed, whatever params.showError says, and it takes no modifier,
    // so it only wraps its text.
    Text(
        text = params.errorText,
        color = errore,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Start,
    )
}
