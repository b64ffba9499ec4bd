/*
 * Draws only the text of a submit button, not the button itself: the caller chooses the font size
 * and places this inside its own button.
 */
package com.bririvia.sidaquizapp.registrazione_codice.composable_view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.bianco

/**
 * Label of the submit button of the code sections: white bold text on the button's blue.
 */
@Composable
fun SubmitButtonSection(fontSize: TextUnit, text: String) {
    // The colour is white in both themes, so it is readable only on a dark button. The 4.dp
    // vertical padding adds to the height of the button's content.
    Text(
        text = text,
        color = bianco,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(vertical = 4.dp)
    )
}
