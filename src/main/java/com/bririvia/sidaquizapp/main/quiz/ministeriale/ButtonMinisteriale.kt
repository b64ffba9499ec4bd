/*
 * Compose buttons for the ministerial quiz screen: a general text button and a pair of
 * back/forward navigation buttons. ButtonMinisteriale puts a text in a clickable Surface and
 * applies the caller's modifier to the inner Column, so the caller sets the size and padding.
 * PrecedenteMinisteriale and SuccessivaMinisteriale both delegate to the private
 * NavigazioneMinisteriale and differ only in the ENavigazioneMinisteriale value, which selects the
 * arrow and the label. The previews render sample instances.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.BluMinisteriale
import com.bririvia.sidaquizapp.ui.theme.PulsanteMinisterialeDisattivato

/**
 * With no style arguments it draws bold white text on a BluMinisteriale rectangle with no border.
 * The caller's modifier goes to the Column, not the Surface, so sizing it changes the area the
 * Surface wraps.
 */
@Composable
fun ButtonMinisteriale(
    fontSize: TextUnit,
    text: String,
    backgroundColor: Color = BluMinisteriale,
    modifier: Modifier,
    contentColor: Color = bianco,
    shape: Shape = RectangleShape,
    fontWeight: FontWeight = FontWeight.Bold,
    border: BorderStroke? = null,
    onClick: () -> Unit
) {
    // The Surface gets only the click modifier, so its size follows the Column inside it.
    Surface(
        modifier = Modifier.clickable(onClick = onClick),
        shape = shape,
        color = backgroundColor,
        border = border
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                color = contentColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
    }
}

@Preview
@Composable
fun PreviewRiepilogoMinisteriale() {
    val fontSize = 16.sp
    val modifier = Modifier.fillMaxWidth()
    // The trailing lambda is onClick, which does nothing in the preview.
    ButtonMinisteriale(
        fontSize,
        "Riepilogo",
        modifier = modifier
    ) {}
}

@Composable
private fun NavigazioneMinisteriale(
    fontSize: TextUnit,
    ministeriale: ENavigazioneMinisteriale,
    enabled: Boolean,
    onClick: () -> Unit
) {

    // Any value other than Precedente, such as Successiva, gives the forward arrow and the label
    // "Successiva".
    val indietro = ministeriale == ENavigazioneMinisteriale.Precedente
    // A single enabled flag drives the colours here and clickable(enabled) below. When it is
    // false, the button turns grey and also ignores taps, so its look and behaviour always match.
    val backgroundColor = if (enabled) BluMinisteriale else PulsanteMinisterialeDisattivato
    val contentColor = if (enabled) bianco else Color.LightGray

    Surface(
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
        color = backgroundColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In the Column, fillMaxSize(.7f) gives the icon 70% of the available height and
            // width. The label below gets the remaining space.
            Icon(
                imageVector = if (indietro) Icons.AutoMirrored.Rounded.ArrowBack else Icons.AutoMirrored.Rounded.ArrowForward,
                contentDescription = "back",
                modifier = Modifier.fillMaxSize(.7f),
                tint = contentColor
            )
            Text(
                text = if (indietro) "Precedente" else "Successiva",
                color = contentColor,
                fontSize = fontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}

@Composable
fun PrecedenteMinisteriale(fontSize: TextUnit, enabled: Boolean, onClick: () -> Unit) {
    // The only value the wrapper fixes is the direction; the layout, colours and enabled handling
    // all come from NavigazioneMinisteriale.
    NavigazioneMinisteriale(
        fontSize,
        ministeriale = ENavigazioneMinisteriale.Precedente,
        enabled,
        onClick
    )
}

@Composable
fun SuccessivaMinisteriale(fontSize: TextUnit, enabled: Boolean, onClick: () -> Unit) {
    NavigazioneMinisteriale(
        fontSize,
        ministeriale = ENavigazioneMinisteriale.Successiva,
        enabled,
        onClick
    )
}

@Preview
@Composable
fun PreviewPrecedenteMinisteriale() {
    val fontSize = 10.sp
    // Passing false previews the disabled state, with the deactivated background and light-grey
    // content.
    PrecedenteMinisteriale(fontSize, false) {}
}
