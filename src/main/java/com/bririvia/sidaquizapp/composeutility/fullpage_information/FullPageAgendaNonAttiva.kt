/*
 * Shows a full page telling the user to contact their driving school to enable 'Agenda'. It goes
 * through FullPageImageTitleTemplate, which picks the light or dark background drawable.
 */
package com.bririvia.sidaquizapp.composeutility.fullpage_information

import androidx.compose.runtime.Composable

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme

@Composable
fun FullPageAgendaNonAttiva() {

    FullPageImageTitleTemplate(
        PageImageTitle(
            "Per attivare 'Agenda' contatta la tua scuola guida",
            DrawableResTheme(
                R.drawable.sfondo_informazione_agenda_light, R.drawable.sfondo_informazione_agenda_dark
            )
        )
    )
}
