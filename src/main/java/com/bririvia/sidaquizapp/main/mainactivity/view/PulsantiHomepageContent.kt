/*
 * Builds the composables drawn inside the homepage buttons. Each factory captures its
 * NotificheHomepage and ComponentInfo and returns a lambda. Every lambda calls
 * ContenutoPulsanteHome with a fixed light/dark icon pair, a fixed label and a badge flag read
 * from the captured notifications. The QR Code and Autoscuola factories take no notifications, so
 * their badge is always off. Layout, theme colours and the badge overlay all live in the shared
 * private composable, so a change there applies to every button at once.
 */
package com.bririvia.sidaquizapp.main.mainactivity.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.badge.WarningCircle
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/*
 * Contents of the six homepage buttons. Each factory returns the composable that SurfaceButton
 * draws inside its rounded surface: the feature icon (white variant in dark mode), its name and,
 * where the feature has home notifications, a warning badge in the top-right corner.
 */

fun quizContent(notificheHomepage: NotificheHomepage, componentInfo: ComponentInfo): @Composable () -> Unit = {
    // An interrupted sheet is also signalled on the Quiz button, since tapping it offers to resume.
    ContenutoPulsanteHome(
        componentInfo = componentInfo,
        iconLight = R.drawable.ic_quiz,
        iconDark = R.drawable.ic_quiz_bianco,
        text = "Quiz",
        showBadge = notificheHomepage.quiz || notificheHomepage.schedaInterrotta
    )
}

/**
 * The badge follows only the videolezioni flag, even though the label reads Media.
 */
fun mediaContent(notificheHomepage: NotificheHomepage, componentInfo: ComponentInfo): @Composable () -> Unit = {
    ContenutoPulsanteHome(
        componentInfo = componentInfo,
        iconLight = R.drawable.ic_videolezioni,
        iconDark = R.drawable.ic_videolezioni_bianco,
        text = "Media",
        showBadge = notificheHomepage.videolezioni
    )
}

/**
 * The badge follows only the aula flag.
 */
fun aulaContent(notificheHomepage: NotificheHomepage, componentInfo: ComponentInfo): @Composable () -> Unit = {
    ContenutoPulsanteHome(
        componentInfo = componentInfo,
        iconLight = R.drawable.ic_aula,
        iconDark = R.drawable.ic_aula_bianco,
        text = "Aula",
        showBadge = notificheHomepage.aula
    )
}

/**
 * The flag is read from the captured NotificheHomepage instance each time the lambda composes, so
 * the badge reflects that instance only.
 */
fun agendaContent(notificheHomepage: NotificheHomepage, componentInfo: ComponentInfo): @Composable () -> Unit = {
    ContenutoPulsanteHome(
        componentInfo = componentInfo,
        iconLight = R.drawable.ic_agenda,
        iconDark = R.drawable.ic_agenda_bianco,
        text = "Agenda",
        showBadge = notificheHomepage.agenda
    )
}

/**
 * No notification parameter here, so showBadge is fixed to false.
 */
fun qrContent(componentInfo: ComponentInfo): @Composable () -> Unit = {
    ContenutoPulsanteHome(
        componentInfo = componentInfo,
        iconLight = R.drawable.ic_qr_code,
        iconDark = R.drawable.ic_qrcode_bianco,
        text = "QR Code",
        showBadge = false
    )
}

fun autoscuolaContent(componentInfo: ComponentInfo): @Composable () -> Unit = {
    ContenutoPulsanteHome(
        componentInfo = componentInfo,
        iconLight = R.drawable.ic_autoscuola,
        iconDark = R.drawable.ic_autoscuola_bianco,
        text = "Autoscuola",
        showBadge = false
    )
}

/**
 * Icon above the label, centred in the button; the icon takes 40% of the row height given by
 * componentInfo (the row of three buttons), the badge sits in the top-right corner.
 */
@Composable
private fun ContenutoPulsanteHome(
    componentInfo: ComponentInfo,
    iconLight: Int,
    iconDark: Int,
    text: String,
    showBadge: Boolean
) {
    // The theme comes from componentInfo, not from the system, so icon and label colours follow
    // whatever the caller passed.
    val isDarkMode = componentInfo.isDarkMode
    // The outer Box lets the badge sit on top of the column without taking space from the icon and
    // label.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = if (isDarkMode) iconDark else iconLight),
                contentDescription = text,
                modifier = Modifier.size(componentInfo.getScaleHeight(0.4f))
            )
            // One line at 14 sp, so a label too long for the button is cut instead of wrapping and
            // pushing the icon up.
            Text(
                text = text,
                modifier = Modifier.padding(top = 5.dp),
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
        // Drawn after the Column inside the Box, so the badge paints over the content. The 6 dp
        // padding inside the TopEnd alignment keeps it off the rounded corner.
        if (showBadge) {
            WarningCircle(
                size = 20.dp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
            )
        }
    }
}
