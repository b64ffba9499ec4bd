/*
 * Draws the label of an agenda appointment button as a text line, with the text and colour
 * supplied by the given ButtonColorAgenda.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.quizappmodelclass.ButtonColorAgenda

internal class AppuntamentoButtonContent(
    private val buttonColorAgenda: ButtonColorAgenda,
) {
    @Composable
    operator fun RowScope.invoke() {
        val style = TextStyle(
            color = buttonColorAgenda.textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif
        )
        // The 10dp vertical padding adds height around the label inside the row.
        Text(
            text = buttonColorAgenda.buttonText,
            modifier = Modifier.padding(vertical = 10.dp),
            style = style
        )
    }
}
