/*
 * Builds one registration step in Compose from caller-supplied pieces: a top image, a title over
 * an input slot with an error line beneath, and a "Continua" button. TemplateRegistrationScreen
 * derives the image and spacer sizes from screenInfo.height, then delegates the title, field and
 * error to TitleFieldErrorText. It holds no state: the input, error text, spinner and click
 * handling all come from the caller.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Emits its children straight into the caller's layout, so how they stack depends on that parent.
 */
@Composable
fun TemplateRegistrationScreen(
    screenInfo: ComponentInfo,
    textFieldFontSize: TextUnit,
    buttonFontSize: TextUnit,
    credentialsErrorInfo: String,
    @DrawableRes imageId: Int,
    textEditField: String,
    showProgressBar: Boolean,
    onContinueClick: () -> Unit,
    editField: @Composable () -> Unit
) {
    // The image height is 20% of the screen height, e.g. 800.dp gives 160.dp.
    Image(
        modifier = Modifier.height(screenInfo.height * 0.2f),
        contentScale = ContentScale.Fit,
        painter = painterResource(imageId),
        contentDescription = "topImage"
    )
    // This is 1% of the screen height, e.g. 800.dp gives an 8.dp gap between the title and the
    // field.
    val spacerModifier = screenInfo.height * 0.01f
    TitleFieldErrorText(textEditField, textFieldFontSize, spacerModifier, editField, credentialsErrorInfo)
    LoadingRoundedButton(
        textButton = "Continua",
        showProgressBar = showProgressBar,
        fontSize = buttonFontSize,
        onClick = { onContinueClick() }
    )
}

@Composable
fun TitleFieldErrorText(
    textEditField: String,
    textFieldFontSize: TextUnit,
    spacerModifier: Dp,
    editField: @Composable () -> Unit,
    credentialsErrorInfo: String,
) {

    val labelModifier = Modifier.fillMaxWidth()
    // The title is 80% of textFieldFontSize above 50 characters and 85% otherwise: at 20.sp, a
    // 60-character title gets 16.sp and a 30-character one gets 17.sp.
    Box(modifier = labelModifier, contentAlignment = Alignment.CenterStart) {
        // Long titles are shrunk a bit more so they fit
        val fontSizeModifier = if (textEditField.length > 50) textFieldFontSize * 0.80f else textFieldFontSize * 0.85f
        Text(
            text = textEditField,
            color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
            fontSize = fontSizeModifier,
            textAlign = TextAlign.Left
        )
    }
    Spacer(Modifier.height(spacerModifier))
    editField()
    // The error line is laid out even when the message is empty, so its 5.dp vertical padding
    // still takes space.
    Text(
        text = credentialsErrorInfo,
        modifier = Modifier.padding(vertical = 5.dp),
        color = errore,
        fontSize = textFieldFontSize,
        fontWeight = FontWeight.Normal
    )

}
