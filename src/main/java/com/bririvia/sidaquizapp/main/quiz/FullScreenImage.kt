/*
 * Shows a quiz image full screen, fitted to the width, with pinch-to-zoom and drag-to-pan. The
 * zoom factor and the pixel offset live in remembered state. Transform gestures on the outer Box
 * update them, and the image's graphics layer reads them to draw the image scaled and shifted. A
 * tap on the background or on the X icon puts both back to neutral and then asks the
 * ImageFullScreenLogicItf to hide the image. That same interface supplies the URL to load.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImage
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.ui.theme.azzurrinoBg
import com.bririvia.sidaquizapp.ui.theme.componentiBg

// ============================================================
//
//  COMPOSABLE:  ImageFullScreen
//  Mostra l'immagine del quiz o del commento a schermo intero
//  Zoom e pan con pinch-to-zoom e transform gestures
//
//  PARAMETRI:
//  ----------
//  @param fullScreen  Interfaccia logica per l'immagine a schermo intero
//  @param darkTheme   Determina i colori di sfondo
//
//  LOGICA:
//  -------
//  1) Immagine full screen con zoom fino a 5x
//  2) Pan con dito quando zoomato
//  3) Tap fuori o su X chiude e resetta zoom/pan
//
// ============================================================

@Composable
fun ImageFullScreen(
    fullScreen: ImageFullScreenLogicItf,
    darkTheme: Boolean
) {

    //Dimensioni schermo
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    //Scale e Offset immagine
    var scale by remember { mutableFloatStateOf(1f) }
    // Pixel shift from the centred position. Zero here and a scale of 1 together mean the image is
    // shown untransformed.
    var offset by remember { mutableStateOf(Offset.Zero) }

    // ------------------------------------------------------------
    //  GESTIONE CHIUSURA SENZA RIFLESSA
    // ------------------------------------------------------------
    //Stato di interazione (click)
    val iMS = remember { MutableInteractionSource() }

    //------------------------------------------------------------
    //  LAYOUT FULL SCREEN
    //------------------------------------------------------------
    Box(
        modifier = Modifier
            .background(if (darkTheme) componentiBg else azzurrinoBg)
            .pointerInput(Unit) {
                // The centroid and rotation arguments are ignored. The zoom factor multiplies the
                // current scale, clamped to 1..5. For example, a scale of 4 with a zoom of 2 gives
                // 5, and 0.5 from a scale of 1 stays at 1.
                detectTransformGestures { _, pan, zoom, _ ->
                    scale = (scale * zoom).coerceIn(1f, 5f)

                    // The limit is how far the enlarged image spreads past each half of the Box,
                    // which is the pointer-input area in pixels. With a width of 1000 px and a
                    // scale of 3 the limit is 1000. At a scale of 1 it is 0, so panning is locked.
                    val maxOffsetX = (scale - 1f) * size.width / 2f
                    val maxOffsetY = (scale - 1f) * size.height / 2f

                    // The clamp applies to the previous offset before the new pan is added. With a
                    // limit of 1000, an offset of 1000 and a pan of 30, 1030 is stored, and the
                    // next event brings it back to 1000.
                    offset = Offset(
                        x = offset.x.coerceIn(-maxOffsetX, maxOffsetX) + pan.x,
                        y = offset.y.coerceIn(-maxOffsetY, maxOffsetY) + pan.y
                    )
                }
            }
            .clickable(interactionSource = iMS, indication = null)
            {
                // Reset zoom/pan e chiudi
                scale = 1f
                // Resetting before hiding means the next image shown starts unzoomed and centred.
                offset = Offset.Zero
                fullScreen.hideImage()
            },
        contentAlignment = Alignment.TopEnd
    ) {
       //----------------------------------------------------------------------
       // ICONA X (in alto a destra)
       //------------------------------------------------------------------------
        Image(
            painter = painterResource(id = if(darkTheme) R.drawable.ic_close_dark else R.drawable.ic_close_light),
            contentDescription = "ic_candidato",
            modifier = Modifier
                .padding(0.05f * screenWidth)
                .clickable{
                    // The X icon repeats the background tap's reset and hide, so both ways of
                    // closing leave the same state.
                    scale = 1f
                    offset = Offset.Zero
                    fullScreen.hideImage()
                },
            contentScale = ContentScale.None
        )

        // Contenuto al centro
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceAround
        ) {

           // Coil loads the URL asynchronously and shows the no_image drawable until the load
           // finishes.
           AsyncImage(
                model = fullScreen.urlFullscreenImage,
                contentDescription = "immagineQuiz",
                modifier = Modifier
                    .padding(horizontal = 0.02f * screenWidth)
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Scale and translation are applied at draw time, around the layer's
                        // centre. The offset is in the same pixel units as the gesture pan, so
                        // finger movement maps directly to image movement.
                        scaleX = scale
                        scaleY = scale
                        translationX = offset.x
                        translationY = offset.y
                    },
                placeholder = painterResource(id = R.drawable.no_image),
                contentScale = ContentScale.FillWidth
                )

        }
    }
}
