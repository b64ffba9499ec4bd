/*
 * Shows a modal Material dialog asking the user to choose between two overlapping meetings. The
 * conflicted meeting and the selected meeting are each drawn by ConflictAppointmentSection, with a
 * divider between them. Both sections get the same handleConflict callback. The whole choice
 * column sits in the dialog's confirmButton slot, so the dialog has no separate confirm or cancel
 * button. Colours switch on isDarkMode, which defaults to the system theme.
 */
package com.bririvia.sidaquizapp.main.agenda.alert

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.main.agenda.ConflictAppointmentSection
import com.bririvia.sidaquizapp.main.agenda.utils.MeetingConflictData
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun AlertConflittoAppuntamenti(
    meetingConflictData: MeetingConflictData,
    handleConflict: (String) -> Unit,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    // Screen width in dp, read only to size the divider to 70% of it; a 360dp-wide screen gives a
    // 252dp divider.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    val shape = RoundedCornerShape(12.dp)

    // Title, divider and body text all use testoDark in dark mode and bluePrincipale otherwise.
    val titleContentColor: Color = if (isDarkMode) testoDark else bluePrincipale

    // Both conflicting meetings, each with its own choice, shown in the button slot
    val content: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally)
        {
            // The conflicted meeting is drawn above the divider and the selected meeting below it.
            ConflictAppointmentSection(meetingConflictData.conflictedMeeting, handleConflict)
            val dividerColor = if (isDarkMode) testoDark else bluePrincipale
            Divider(
                modifier = Modifier.width(screenWidth * 0.7f),
                color = dividerColor,
                thickness = 1.dp,
                startIndent = 0.dp
            )
            // It gets the same callback as the upper section, so only the String a section passes
            // to handleConflict tells the caller which meeting was chosen.
            ConflictAppointmentSection(meetingConflictData.selectedMeeting, handleConflict)
        }
    }

    val title: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "ATTENZIONE!",
                color = titleContentColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    val text: @Composable () -> Unit = {
        Text(
            "Appuntamenti sovrapposti, non puoi partecipare in contemporanea a due appuntamenti.\n Scegli a quale desideri partecipare:",
            color = if (isDarkMode) testoDark else bluePrincipale,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center
        )
    }

    // With an empty onDismissRequest, tapping outside the dialog or pressing back does not close
    // it. It stays until the caller stops composing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = content,
        title = title,
        text = text,
        shape = shape,
        backgroundColor = modalBackgroundColor
    )
}
