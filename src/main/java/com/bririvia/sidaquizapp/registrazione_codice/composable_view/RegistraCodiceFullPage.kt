/*
 * Builds a full-screen Compose page that asks the user to register an activation code. An upper
 * area shows a themed illustration and a bold prompt, and a lower area holds the barcode
 * registration section. The darkTheme flag picks light or dark drawables and is also passed to
 * getScreenInfo. The screen height sets a font size that only the barcode section receives. When
 * qrCodeBackground is true, the QR illustration replaces the registration one and the barcode
 * section is disabled. A preview renders the page in light mode at 350x650dp.
 */
package com.bririvia.sidaquizapp.registrazione_codice.composable_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.MessaggioSulloSchermo
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

@Composable
fun RegistraCodiceFullPage(
    darkTheme: Boolean = isSystemInDarkTheme(),
    params: RegistraCodiceParams = RegistraCodiceParams(),
    qrCodeBackground: Boolean = false
) {

    val screenInfo = getScreenInfo(LocalConfiguration.current, darkTheme)
    val proportionalText = ProportionalTextFullScreen()
    // The font size is scaled from the screen height. The prompt below keeps a fixed 26.sp, so
    // only the barcode section follows the screen size.
    val fontSize = proportionalText.adaptFontSizeFromHeight(screenInfo.height.value)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The weights 2f here and 1f on the barcode section split the outer column's height two to
        // one. On a 650dp-tall screen with 30dp of vertical padding, this area gets about 413dp
        // and the barcode area about 207dp.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {

            // The same flag also sets enabled = !qrCodeBackground below, so showing the QR
            // background always turns off barcode input.
            if(qrCodeBackground){
                BackgroundImageCode(painterResource(
                    if (darkTheme) R.drawable.qrcode_background_dark else R.drawable.qrcode_background_light
                )
                )
            }else {
                //carica lo sfondo di registrazione del codice
                BackgroundImageCode(
                    painterResource(
                        if (darkTheme) R.drawable.registra_codice_dark else R.drawable.registra_codice_light
                    )
                )
            }
                //testo che richiede di registrare il codice di attivazione
                MessaggioSulloSchermo(
                    text = "Registra il codice di attivazione per proseguire",
                    isDarkMode = darkTheme,
                    fontSize = 26.sp,
                    weight = FontWeight.Bold
                )


            // The spacer keeps 10dp between the prompt and the bottom of the centered group.
            Spacer(modifier = Modifier.height(10.dp))

        }

        //caso Barcode
        SectionBarcodeRegistation(
            modifier = Modifier
                .fillMaxSize(0.95f)
                .weight(1f),
            darkTheme = darkTheme,
            fontSize = fontSize,
            params = params,
            enabled = !qrCodeBackground
        )


    }
}

@Composable
private fun BackgroundImageCode(painter: Painter) {
    // The image is capped at 60% of its parent's height, and ContentScale.Fit keeps its aspect
    // ratio, so the prompt below still has room in the column.
    Image(
        painter = painter,
        contentDescription = "logoquizapp",
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.6f),
        contentScale = ContentScale.Fit

    )
}

/**
 * The device spec fixes a 350x650dp screen, so getScreenInfo and the height-based font size are
 * checked on a small phone.
 */
@Preview(
    name = "Iphone Plus",
    showBackground = true,
    device = "spec:width=350dp, height=650dp",
)
@Composable
fun PreviewRegistraCodiceScreen350_650() {
    SidaQuizAppTheme(
        darkTheme = false
    ) {
        RegistraCodiceFullPage(
            darkTheme = false
        )
    }

}
