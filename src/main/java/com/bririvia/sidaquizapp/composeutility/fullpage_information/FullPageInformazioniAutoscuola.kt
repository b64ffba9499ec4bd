/*
 * Shows a full page asking the user to get information from their driving school. It goes through
 * FullPageImageTitleTemplate with a light and a dark background drawable.
 */
package com.bririvia.sidaquizapp.composeutility.fullpage_information

import androidx.compose.runtime.Composable

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme

@Composable
fun FullPageInformazioniAutoscuola() {

    FullPageImageTitleTemplate(
        PageImageTitle(
            "Chiedi informazioni alla tua autoscuola",
            DrawableResTheme(
                R.drawable.sfondo_informazione_autoscuola_light, R.drawable.sfondo_informazione_autoscuola_dark
            )
        )
    )
}
