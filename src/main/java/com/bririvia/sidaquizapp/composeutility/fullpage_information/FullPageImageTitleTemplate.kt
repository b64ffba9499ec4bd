/*
 * Lays out a full-width page with an image above a centered title, and serves as the shared
 * template for the information pages. The caller passes a PageImageTitle holding the title text
 * and a DrawableResTheme. The system dark-theme flag selects which drawable to paint and is also
 * handed to MessaggioSulloSchermo for the title. Image and title split the column's height by
 * weight.
 */
package com.bririvia.sidaquizapp.composeutility.fullpage_information

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme
import com.bririvia.sidaquizapp.composeutility.MessaggioSulloSchermo
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

@Composable
fun FullPageImageTitleTemplate(pageImageTitle: PageImageTitle) {

    // Read once, so the image choice and the title rendering use the same theme flag.
    val isDarkTheme = isSystemInDarkTheme()

    val image = pageImageTitle.drawableResTheme.getImageId(isDarkTheme)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 3 and 2 give the image three fifths and the title block two fifths of the
        // available height. ContentScale.Fit keeps the whole image visible inside its 90% width
        // box.
        Image(
            painter = painterResource(id = image),
            contentDescription = "ConnectionErrorPage",
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .weight(3f),
            contentScale = ContentScale.Fit,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .weight(2f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title drawn at 30 sp bold, receiving the same dark-theme flag that picked the image.
            MessaggioSulloSchermo(
                pageImageTitle.title,
                isDarkTheme,
                30.sp,
                FontWeight.Bold
            )
        }
    }
}

/**
 * The two annotations render the template once in light mode and once in night mode, so both
 * drawables are shown.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewFullPageImageTitleTemplate() {
    SidaQuizAppTheme {
        FullPageImageTitleTemplate(
            PageImageTitle(
                "Sezione non prevista per questo codice",
                DrawableResTheme(
                    R.drawable.sfondo_informazione_quiz_light, R.drawable.sfondo_informazione_quiz_dark
                )
            )
        )
    }
}
