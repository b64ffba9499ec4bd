/*
 * Draws a full-page message in a centred column: an image picked for the theme, a bold title, the
 * message text and an optional action button. FullMessageScreenSize wraps this in a
 * FullCenterColumn with a light or dark background. FullMessageScreen can also be called on its
 * own with an explicit isDark, which picks both the image and the text styling.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.bluPrincipaleDark
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun FullMessageScreen(errorMessageData: ErrorMessageData,
                      drawableResTheme: DrawableResTheme, isDark: Boolean = isSystemInDarkTheme()){

    // The image resource depends on isDark, so forcing isDark changes the picture as well as the
    // texts.
    val imageId = drawableResTheme.getImageId(isDark)
    // Content is limited to 80% of the parent's width and centred vertically in the space the
    // column receives.
    Column (modifier = Modifier.fillMaxWidth(0.8F),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){

        // The image takes 60% of the column's available height, and Fit scales it to stay inside
        // that box without cropping or distortion.
        Image (painter = painterResource(id = imageId),
            contentDescription = "ConnectionErrorPage",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f),
            contentScale = ContentScale.Fit)

        MessaggioSulloSchermo(errorMessageData.title, isDark, 26.sp, FontWeight.Bold)
        Spacer(modifier = Modifier.height(10.dp))
        MessaggioSulloSchermo(errorMessageData.message, isDark, 20.sp, FontWeight.Normal)
        Spacer(modifier = Modifier.height(40.dp))
        // With an empty titleButton, as in the default ErrorMessageData, the button is left out
        // and only the image and texts remain.
        if (errorMessageData.titleButton.isNotEmpty())
            // onAction is read from the data at click time, so the button runs whatever action
            // this ErrorMessageData holds.
            Button(onClick = { errorMessageData.onAction.invoke() },
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = bluePrincipale,
                    contentColor = testoDark)
                ) {
                Text(text = errorMessageData.titleButton,
                    modifier = Modifier.fillMaxWidth(),
                    color = testoDark,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun FullMessageScreenSize(errorMessageData: ErrorMessageData, drawableResTheme: DrawableResTheme) {
    val isDark = isSystemInDarkTheme()

    //Preparo il backgroundColor che utilizzerò nella colonna
    val backgroundColor = if (isDark) bluPrincipaleDark else sfondoPagina
    FullCenterColumn(modifier = Modifier.background(backgroundColor)) {
        // No isDark is passed here, so FullMessageScreen reads the same system dark-theme setting
        // through its default parameter, matching the background chosen above.
        FullMessageScreen(errorMessageData, drawableResTheme)
    }

}
