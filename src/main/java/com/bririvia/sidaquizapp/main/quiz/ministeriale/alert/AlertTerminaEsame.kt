/*
 * Shows a modal yes/cancel confirmation box for ending the exam, reading its title and description
 * from an AlertDialogSiNoData and sending each user action to one of that object's callbacks. The
 * composable keeps no state of its own, so the caller decides when it leaves composition and
 * disappears.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.ButtonMinisteriale
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.ui.theme.bianco

@Composable
fun AlertTerminaEsame(
    alertDialogSiNoData: AlertDialogSiNoData
) {

    // Back press or a tap outside raises onDismissRequest, which goes to onDismiss rather than
    // onNegative, so callers can handle it apart from Annulla.
    Dialog(
        onDismissRequest = {
            alertDialogSiNoData.onDismiss()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Turning off the platform default width lets fillMaxWidth(0.8f) make the panel 80% of the
        // available width. Padding comes after background, so the padded margin is white as well.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(bianco)
                .padding(20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(5.dp)

        ){
            // titolo
            Text(
                text = alertDialogSiNoData.popupContent.title,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
            // descrizione
            Text(
                text = alertDialogSiNoData.popupContent.content,
                color = Color.Gray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )
            // pulsanti
            Spacer(Modifier.height(20.dp))
            // The gap between description and buttons totals 30dp: 5dp from spacedBy, the 20dp
            // Spacer, then 5dp more. Alignment.End in spacedBy pushes both buttons to the right
            // edge, 5dp apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only calls onPositive; closing or ending anything is left to that callback.
                // Background and content colours come from ButtonMinisteriale's defaults.
                ButtonMinisteriale(
                    fontSize = 12.sp,
                    text = "Si",
                    modifier = Modifier,
                    shape = RoundedCornerShape(4.dp),
                    fontWeight = FontWeight.Normal,
                    onClick = {
                        alertDialogSiNoData.onPositive()
                    }
                )
                // Overrides the colours to white with grey text and adds a 1dp grey border, so it
                // looks different from Si.
                ButtonMinisteriale(
                    fontSize = 12.sp,
                    backgroundColor = bianco,
                    text = "Annulla",
                    modifier = Modifier,
                    contentColor = Color.Gray,
                    shape = RoundedCornerShape(4.dp),
                    fontWeight = FontWeight.Normal,
                    border = BorderStroke(1.dp, color = Color.Gray),
                    onClick = {
                        alertDialogSiNoData.onNegative()
                    }
                )
            }
        }
    }

}

@Preview
@Composable
fun PreviewAlertTerminaEsame(){
        // Only popupContent is passed, so the preview relies on the other AlertDialogSiNoData
        // parameters having default values.
        AlertTerminaEsame(
            alertDialogSiNoData = AlertDialogSiNoData(
                popupContent = PopUpContent(
                    title = "Confermi di voler concludere l'esame in corso?",
                    content = "(Attenzione, durante l'esame ufficiale premendo \"SI\" terminerai ufficialmente la prova)"
                )
            )
        )
}
