/*
 * Shows a modal dialog asking how the user wants to attend a meeting, with three stacked choices:
 * Online, Autoscuola and Non partecipo. Each choice reports a fixed EMeetingResponse through
 * sendInviteStatus. The first two choices are enabled or greyed out from flags in
 * AlertMeetingData. PartecipationText colours the labels of those two choices so that a disabled
 * option looks muted. Dark mode follows the system unless the caller passes isDarkMode, and a
 * preview renders the dialog with every flag false.
 */
package com.bririvia.sidaquizapp.main.agenda.alert

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.alert.TitleDialog
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.foregroundColor
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * AlertModalitaPartecipazione è l'alert che mostra le modalita con cui può partecipare alla riunione :
 * online
 * autoscuola
 * non partecipo
 *
 * @param meetingData: i dati mostrati nel diaolog
 */
@Composable
fun AlertModalitaPartecipazione(
    meetingData: AlertMeetingData,
    sendInviteStatus: (status: EMeetingResponse) -> Unit,
    onDismiss: () -> Unit,
    isDarkMode: Boolean = isSystemInDarkTheme(),
) {
    // The background colour is picked from isDarkMode and applied together with the 12dp rounded
    // shape below.
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)

    // Dismissing the dialog calls onDismiss, but picking an option here calls only
    // sendInviteStatus and never onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Column{
                // A divider sits above each option, separating the title from the first choice and
                // the choices from one another.
                Divider()

                //Partecipazione online
                val disablePartecipazioneEvento : Boolean = meetingData.disablePartecipationMethod && !meetingData.lezioneInPresenza
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = disablePartecipazioneEvento,
                    onClick = {
                        sendInviteStatus(EMeetingResponse.ONLINE)
                    },
                    content = {
                        PartecipationText(text = "Online", disablePartecipazioneEvento,isDarkMode = isDarkMode)
                    }
                )

                Divider()

                //Partecipazione autoscuola
                val disableAutoscuola = meetingData.anySeatLeft && meetingData.disablePartecipationMethod
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = disableAutoscuola,
                    onClick = {
                        sendInviteStatus(EMeetingResponse.AUTOSCUOLA)
                    },
                    content = {
                        PartecipationText(text = "Autoscuola", disableAutoscuola, isDarkMode = isDarkMode)
                    }
                )

                // The last choice passes no enabled flag, so it stays clickable in every case, and
                // its label uses DescriptionTextDialog rather than PartecipationText.
                Divider()

                //Non partecipa
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        sendInviteStatus(EMeetingResponse.NON_PARTECIPO)
                    },
                    content = {
                        DescriptionTextDialog("Non partecipo", isDarkMode = isDarkMode)
                    }
                )
            }
        },
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleDialog("Come vuoi partecipare?",isDarkMode)

                // Keeps a 10dp gap between the title and the list of options.
                Spacer(modifier = Modifier.height(10.dp))
            }
        },
        text = null,
        shape = shape,
        backgroundColor = modalBackgroundColor
    )
}

/**
 * Draws the label of a gated choice. Enabled labels use testoDark in dark mode or bluePrincipale
 * otherwise, and disabled labels use foregroundColor in both themes.
 */
@Composable
fun PartecipationText(text: String, enabled: Boolean, isDarkMode: Boolean) {
    Text(
        text = text,
        color = if (enabled) {
            if (isDarkMode) testoDark else bluePrincipale
        } else {
            foregroundColor
        },
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif
    )
}

@Preview
@Composable
fun PreviewAlertModalitaPartecipazione() {
    // With every flag false, both Online and Autoscuola render disabled and only Non partecipo is
    // active. The dialog itself never reads sessionId.
    val data = AlertMeetingData(
        sessionId = "",
        lezioneInPresenza = false,
        disablePartecipationMethod = false,
        anySeatLeft = false
    )
    AlertModalitaPartecipazione(
        meetingData = data,
        sendInviteStatus = {},
        onDismiss = {}
    )
}
