/*
 * Two full-page notices for quiz sections, each passing a fixed Italian title and the light/dark
 * quiz background drawables to FullPageImageTitleTemplate through a PageImageTitle.
 */
package com.bririvia.sidaquizapp.composeutility.fullpage_information

import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme

@Composable
fun FullPageSezioneQuizNonPrevista() {
    FullPageImageTitleTemplate(pageImageTitle = PageImageTitle(title = "Sezione non prevista per questo codice",
        drawableResTheme = DrawableResTheme(
            imageIdLight = R.drawable.sfondo_informazione_quiz_light,
            imageIddark = R.drawable.sfondo_informazione_quiz_dark
        )))
}

@Composable
fun FullPageSezioneQuizAutoscuolaNonAttiva() {
    // The newline in the title puts the section name on its own line; the background pair is the
    // same as in the notice above.
    FullPageImageTitleTemplate(pageImageTitle = PageImageTitle(title = "Per attivare\n'Quiz dell'autoscuola' contatta la tua scuola guida",
        drawableResTheme = DrawableResTheme(
            imageIdLight = R.drawable.sfondo_informazione_quiz_light,
            imageIddark = R.drawable.sfondo_informazione_quiz_dark
        )))
}
