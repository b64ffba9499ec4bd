/*
 * Shows a feedback dialog in which the user turns a switch on or off for each entry of a
 * FeedbackValutazioni list, then cancels or sends the choices. AlertSuggerimenti holds the list as
 * remembered state and draws each entry with ItemRecensione, which writes the switch position
 * straight into that entry's check value. Confirming passes that same object, with its toggled
 * flags, to sendMail together with the current Context and then calls chiudiPopUp; cancelling or
 * dismissing only calls chiudiPopUp.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview.review

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.buttons.SIDASwitchColor
import com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazione
import com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazioni
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun AlertSuggerimenti(chiudiPopUp: () -> Unit, sendMail: (FeedbackValutazioni, Context) -> Unit, isDarkMode: Boolean = isSystemInDarkTheme()){
    // Built once and kept across recompositions, but a new FeedbackValutazioni() is created if the
    // dialog leaves composition and is shown again, so earlier choices are not carried over. The
    // object is never replaced; the switches change its entries in place.
    val feedbackValutazioni = remember { mutableStateOf(FeedbackValutazioni()) }
    // Read here in composable scope because LocalContext.current cannot be read inside the onClick
    // lambda, which is not composable.
    val contesto = LocalContext.current
    // Background comes from the same dark-mode flag that picks the text colors below.
    val colore = getModalBackgroundColor(isDarkMode)
    AlertDialog(
        onDismissRequest = { chiudiPopUp() },
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Cancel closes the dialog without calling sendMail, so any toggled choices are
                // dropped.
                TextButton(
                    onClick = { chiudiPopUp() },
                ) {
                    Text(
                        text = "Annulla",
                        color = if(isDarkMode){ testoDark } else { bluePrincipale },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
                // Confirm sends the list as it is now and then closes the dialog. sendMail is
                // called whatever the switches show, even when none is on.
                TextButton(
                    onClick = {
                        sendMail(feedbackValutazioni.value, contesto)
                        chiudiPopUp()
                              },
                ) {
                    Text(
                        text = "Valuta",
                        color = if(isDarkMode){ testoDark } else { bluePrincipale },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                }
            }
                      },
        title = {
            Text(
                text = "Il tuo feedback è utile: ",
                textAlign = TextAlign.Center,
                color = if(isDarkMode){ testoDark } else { bluePrincipale },
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Width 0.9f of the centered column leaves a margin on each side. LazyColumn lets
                // a long list scroll inside the dialog.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // One row per entry of elencoFeedback. An empty list shows only the title and
                    // the two buttons.
                    items(feedbackValutazioni.value.elencoFeedback) { item: FeedbackValutazione ->
                        ItemRecensione(item, isDarkMode)
                    }
                }
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = colore
    )
}

/**
 * Draws one entry as a switch plus its label. The row keeps no state of its own; it reads and
 * writes the entry's check value.
 */
@Composable
fun ItemRecensione(feedbackValutazione: FeedbackValutazione, isDarkMode: Boolean){
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // checked is read from check.value and onCheckedChange writes the new value back, so the
        // object that sendMail later receives carries the user's choice.
        Switch(
            checked = feedbackValutazione.check.value,
            onCheckedChange = {
                feedbackValutazione.check.value = it
            },
            colors = SIDASwitchColor
        )
        // In light mode the label is black, unlike the blue title and buttons.
        Text(
            text = feedbackValutazione.testoFeedback,
            color = if(isDarkMode){ testoDark } else { Color.Black },
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
        )
    }
}
