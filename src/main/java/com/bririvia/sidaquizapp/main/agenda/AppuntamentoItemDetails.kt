/*
 * Renders a single meeting taken from NodoSessioneData.meeting. Every text row goes through
 * TextAppuntamento with the same isSelectable and isDarkMode, so the whole card is styled the same
 * way. The button's colours, label and enabled state come entirely from ButtonColorAgenda. The
 * only thing the card sends back to its caller is the session id, through the callback.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.quizappmodelclass.ButtonColorAgenda
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

/**
 * Content of a meeting card: classroom icon and description, date, time, trainer and place, and the
 * invitation button coloured by colorScheme (getAllButtonColor). Pressing the button on a future
 * meeting passes its session id to setNodoCorrenteAndOpenPopUp, which opens the participation
 * popup; past meetings and disabled states show the button without action.
 */
@Composable
fun AppuntamentoItemDetails(
    nodoSessione: NodoSessioneData,
    isSelectable: Boolean,
    isDarkMode: Boolean,
    colorScheme: ButtonColorAgenda,
    setNodoCorrenteAndOpenPopUp: (String) -> Unit
) {
    // The texts come from meeting, but the button sends nodoSessione.idSessione, not a field of
    // meeting.
    val meeting = nodoSessione.meeting
    Column(
        modifier = Modifier.padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.ic_aula_bianco else R.drawable.ic_aula),
                contentDescription = "IcAula",
                modifier = Modifier.size(30.dp)
            )
            TextAppuntamento(
                fontSize = 19.5.sp,
                text = meeting.descrizione_meeting,
                weight = FontWeight.Bold,
                selectable = isSelectable,
                isDarkMode = isDarkMode
            )
        }

        // The date and the hour arrive already formatted in dateTimeFormatted; nothing is
        // formatted here.
        TextAppuntamento(
            fontSize = 18.sp,
            text = meeting.dateTimeFormatted.data,
            weight = FontWeight.Medium,
            selectable = isSelectable,
            isDarkMode = isDarkMode
        )
        TextAppuntamento(
            fontSize = 16.sp,
            text = "Ore: ${meeting.dateTimeFormatted.ora}",
            weight = FontWeight.Normal,
            selectable = isSelectable,
            isDarkMode = isDarkMode
        )
        // An empty trainer or place leaves out the whole line, rather than showing the label with
        // nothing after it.
        if (meeting.formatore.isNotEmpty()) {
            TextAppuntamento(
                fontSize = 16.sp,
                text = "Formatore: ${meeting.formatore}",
                weight = FontWeight.Normal,
                selectable = isSelectable,
                isDarkMode = isDarkMode
            )
        }
        if (meeting.sede.isNotEmpty()) {
            TextAppuntamento(
                fontSize = 16.sp,
                text = "Sede: ${meeting.sede}",
                weight = FontWeight.Normal,
                selectable = isSelectable,
                isDarkMode = isDarkMode
            )
        }

        // A NOT_SET invitation has no label, so no button is drawn for it.
        if (colorScheme.buttonText.isNotEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            // The button is enabled only when both isSelectable and colorScheme.buttonEnabled are
            // true. For example, a future meeting whose scheme disables the button stays inert.
            // disabledContentColor equals textColor, so disabled buttons keep the scheme's text
            // colour.
            OutlinedButton(
                onClick = { setNodoCorrenteAndOpenPopUp(nodoSessione.idSessione) },
                enabled = isSelectable && colorScheme.buttonEnabled,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                border = BorderStroke(1.dp, colorScheme.borderColor),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = colorScheme.backgroundColor,
                    contentColor = colorScheme.textColor,
                    disabledContentColor = colorScheme.textColor
                )
            ) {
                // The button's content is built from colorScheme by AppuntamentoButtonContent and
                // invoked inside the button.
                with(AppuntamentoButtonContent(colorScheme)) { invoke() }
            }
        }
        Spacer(modifier = Modifier.width(15.dp))
    }
}
