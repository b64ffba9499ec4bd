/*
 * Renders one message as a chat bubble. message.isMine chooses the alignment, the bubble and text
 * colours, and which bottom corner is squared; system dark mode changes only the received side.
 * The bubble is capped at three quarters of the screen width. Inside it, a Column keeps the text
 * at the start and the time row at the end. MessageStatusIcon maps the integer status to a tick
 * icon and tint.
 */
package com.bririvia.sidaquizapp.messenger.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.DoneAll
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.messenger.EStatusMessage
import com.bririvia.sidaquizapp.messenger.Message
import com.bririvia.sidaquizapp.ui.theme.azzurrinoBg
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark

/**
 * One chat bubble: the candidate's own messages on the right in the primary colour, the driving
 * school's on the left; under the text the time (HH:mm) and, for own messages, the delivery state
 * (not yet confirmed, sent, received, read).
 */
@Composable
fun MessageCard(message: Message) {
    val isDarkMode = isSystemInDarkTheme()
    // The cap is the screen width in dp times 0.75, so a 400.dp screen gives 300.dp. widthIn sets
    // only a maximum, so short messages shrink to the width of their text.
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp * 0.75f
    // Own messages keep the primary colour in both themes; only the bubble of received messages
    // switches with dark mode.
    val backgroundColor = when {
        message.isMine -> bluePrincipale
        isDarkMode -> buttonGreyColorDark
        else -> azzurrinoBg
    }
    // Text is white on the primary colour and on the dark grey, and black only on the light bubble
    // of received messages in the light theme.
    val textColor = if (message.isMine || isDarkMode) bianco else Color.Black
    // The corner on the sender's side is cut to 2.dp, which gives the bubble its tail:
    // bottom-right for own messages, bottom-left for received ones.
    val shape = if (message.isMine) {
        RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 15.dp, bottomEnd = 2.dp)
    } else {
        RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 2.dp, bottomEnd = 15.dp)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = if (message.isMine) Arrangement.End else Arrangement.Start
    ) {
        Surface(
            modifier = Modifier.widthIn(max = maxWidth),
            shape = shape,
            color = backgroundColor,
            elevation = 1.dp
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = message.text,
                    style = MaterialTheme.typography.body1,
                    color = textColor,
                    modifier = Modifier.align(Alignment.Start)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // timestamp is shown exactly as it arrives, with no formatting here, at 80%
                    // alpha of the text colour.
                    Text(
                        text = message.timestamp,
                        style = MaterialTheme.typography.caption,
                        color = textColor.copy(alpha = 0.8f)
                    )
                    // Received messages never show a delivery state.
                    if (message.isMine) {
                        MessageStatusIcon(message.status, textColor)
                    }
                }
            }
        }
    }
}

/**
 * A fixed light blue that stays the same in both themes and for both bubble colours.
 */
private val readColor = Color(0xFF9AD8FF)

@Composable
private fun MessageStatusIcon(status: Int, tint: Color) {
    // status is compared with the enum values, so any other number shows the clock labelled "in
    // invio". RICEVUTO and LETTO share the double tick; only the tint tells them apart.
    val (icon, description) = when (status) {
        EStatusMessage.INVIATO.value -> Icons.Outlined.Done to "inviato"
        EStatusMessage.RICEVUTO.value -> Icons.Outlined.DoneAll to "ricevuto"
        EStatusMessage.LETTO.value -> Icons.Outlined.DoneAll to "letto"
        else -> Icons.Outlined.Schedule to "in invio"
    }
    Icon(
        imageVector = icon,
        contentDescription = description,
        // Read receipts stand out in light blue on the primary-coloured bubble.
        tint = if (status == EStatusMessage.LETTO.value) readColor else tint.copy(alpha = 0.8f),
        modifier = Modifier.size(14.dp)
    )
}
