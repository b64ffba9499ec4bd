/*
 * Shows a modal dialog telling the user that in-class seats have run out and the booking is now
 * online. The dialog only displays this message and changes no booking itself. Tapping the Ok
 * button and any dismiss request both go through the single onDismiss callback. The caller must
 * remove the dialog from composition when that callback fires.
 */
package com.bririvia.sidaquizapp.main.agenda.alert

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Has no visibility state of its own, so it stays on screen for as long as the caller keeps
 * composing it.
 */
@Composable
fun AlertPostiInAulaConclusi(
    onDismiss: () -> Unit
) {
    // Read on each composition, so the colours follow a system theme change the next time the
    // dialog is drawn.
    val isDarkMode = isSystemInDarkTheme()
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)

    val shape = RoundedCornerShape(12.dp)

    // A back press or a tap outside calls onDismiss in the same way as the Ok button, so the
    // caller handles both paths alike.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Column(
                modifier = Modifier.padding(0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth stretches the button across the dialog's button area inside the
                // Column.
                TextButton(
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                ) {
                    // The title, body and button all use the same colour rule: testoDark in dark
                    // mode, otherwise bluePrincipale.
                    Text(
                        "Ok",
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                }
            }
        },
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Posti esauriti",
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                )
                // The spacer sits beside the title inside the Row and has no width, so it only
                // makes the row at least 10dp tall.
                Spacer(Modifier.height(10.dp))
            }
        },
        text = {
            Text(
                text = "Purtroppo i posti in autoscuola sono esauriti. Abbiamo modificato la tua prenotazione in 'ONLINE'.",
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        },
        shape = shape,
        backgroundColor = modalBackgroundColor
    )
}
