/*
 * Shows a full-width modal dialog that wraps the code registration section and sizes its text from
 * the screen height. The font size is computed once from the current configuration and dark-theme
 * flag, then passed down with the registration parameters, and any dismissal request goes straight
 * to the caller's onDismiss.
 */
package com.bririvia.sidaquizapp.registrazione_codice.composable_view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

@Composable
fun AlertInserimentoCodice(
    registraCodiceParams: RegistraCodiceParams,
    onDismiss: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenInfo = getScreenInfo(configuration, isSystemInDarkTheme())
    // The font size depends on the screen height, so it is recomputed when the configuration
    // changes, for example on rotation.
    val fontSize = ProportionalTextFullScreen().adaptFontSizeFromHeight( screenInfo.height.value )

    // Turning off the platform default width lets the Surface below take 90% of the screen width
    // instead of the dialog's narrower standard width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val modalBackgroundColor = getModalBackgroundColor(isSystemInDarkTheme())
        Surface(
            modifier = Modifier.fillMaxWidth(0.9f),
            shape = RoundedCornerShape(20.dp),
            color = modalBackgroundColor,
            elevation = 0.dp,
        ) {

            // Only vertical padding is applied, and the section is always enabled inside this
            // dialog.
            SectionBarcodeRegistation(
                modifier = Modifier.padding( horizontal = 0.dp, vertical = 20.dp ),
                fontSize = fontSize,
                params = registraCodiceParams,
                enabled = true
            )

        }
    }
}

@Preview( showBackground = false )
@Composable
fun PreviewAlertInserimentoCodice2() {
    SidaQuizAppTheme {
    }
}
