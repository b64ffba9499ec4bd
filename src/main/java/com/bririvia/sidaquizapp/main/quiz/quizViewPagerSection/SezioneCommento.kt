/*
 * Draws a comment card for a quiz answer: a rounded surface holding a scrollable column with the
 * title, an audio button, the comment text and an image. All text, audio state and image data come
 * from the ComposableCommento passed in. A tap on the audio button only calls its riproduciAudio
 * lambda, so playback state is kept by the caller and comes back as audioIndicator when the card
 * recomposes. A preview builds sample data to show the layout in light mode.
 */
package com.bririvia.sidaquizapp.main.quiz.quizViewPagerSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.ComposableCommento
import com.bririvia.sidaquizapp.main.quiz.RefreshableQuizImage
import com.bririvia.sidaquizapp.main.quiz.commonCompose.ImagePlayerAudio
import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator
import com.bririvia.sidaquizapp.ui.theme.Abilitato
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun SezioneCommento(
    modifier: Modifier = Modifier,
    screenInfo: ComponentInfo,
    composableCommento: ComposableCommento,
    fontSize: TextUnit
) {
    // Remembered so the scroll offset survives recomposition, for example when the audio indicator
    // changes during playback; a plain ScrollState would jump back to the top each time.
    val scrollState = rememberScrollState()

    // The caller's modifier sets the card's size; in dark mode it uses componentiBg, otherwise
    // Abilitato at 8% alpha as a faint tint.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = if(screenInfo.isDarkMode) componentiBg else Abilitato.copy(alpha = 0.08f)
    ) {
        // verticalScroll lets the title, text and image together grow taller than the surface
        // without being clipped.
        Column(
            modifier = Modifier.fillMaxWidth()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all the row width left after the 32 dp audio icon, so
                // a long title wraps instead of pushing the icon out of the row.
                Text(
                    text = composableCommento.commento.titoloCommento,
                    fontSize = fontSize,
                    modifier = Modifier.weight(1f),
                    color = if (screenInfo.isDarkMode) testoDark else Color.Black
                )

                ImagePlayerAudio(
                    composableCommento.audioIndicator,
                    { composableCommento.riproduciAudio.invoke() },
                    screenInfo.isDarkMode,
                    modifier = Modifier
                        .size(32.dp)
                )
            }
            Text(
                text = composableCommento.commento.testoCommento,
                fontSize = fontSize,
                modifier = Modifier.padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                color = if (screenInfo.isDarkMode) testoDark else Color.Black
            )
            Spacer(modifier = Modifier.height(10.dp))
            // A fresh ComponentInfo is built from the width, height and dark-mode flag of
            // screenInfo, and the image data is derived from the same composableCommento each
            // recomposition.
            RefreshableQuizImage(
                screenInfo = ComponentInfo(screenInfo.width, screenInfo.height,screenInfo.isDarkMode),
                refreshableImageData = composableCommento.toRefreshableImageData(),
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun PreviewSezioneCommento() {
    val currentCommento = CommentoCorrente(
        testoCommento = "ATTENZIONE il segnale preannuncia un tratto di strada dove \u00e8 possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)",
        immagineCommento = "https://cdn.pixabay.com/photo/2013/11/28/10/36/road-220058__480.jpg",
        titoloCommento = "FALSO"
    )
    // Sample state with the audio indicator at STOP and both the downloaded and cached flags set
    // to true.
    val composableCommento = ComposableCommento(
        commento = currentCommento,
        audioIndicator = EAudioIndicator.STOP,
        false,
        isAudioDownloaded = true,
        isAudioInCache = true
    )
    // A 400 by 800 dp light-mode screen, so the preview shows the Abilitato tint and black text.
    val screenInfo =
        ComponentInfo(
        width = 400.dp,
        height =800.dp,
        isDarkMode = false)
    SezioneCommento(
        modifier = Modifier.fillMaxWidth(),
        screenInfo = screenInfo,
        composableCommento = composableCommento,
        fontSize = 14.sp
    )
}
