/*
 * Full-page notice shown when video lessons are not included, built like the quiz notices but with
 * the light and dark video lessons backgrounds.
 */
package com.bririvia.sidaquizapp.composeutility.fullpage_information

import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme

@Composable
fun FullPageVideolezioniNonPreviste() {
    FullPageImageTitleTemplate(pageImageTitle = PageImageTitle(title = "Videolezioni non previste per questo codice",
        drawableResTheme = DrawableResTheme(
            imageIdLight = R.drawable.sfondo_informazione_videolezioni_light,
            imageIddark = R.drawable.sfondo_informazione_videolezioni_dark
        )))
}
