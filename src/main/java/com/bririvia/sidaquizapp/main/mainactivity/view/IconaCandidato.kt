/*
 * Draws a candidate badge: a square box placed at a given offset, holding either a circular
 * cropped logo or a fallback drawable chosen by theme, with a list-name image layered over it.
 * IconaCandidatoGeometry supplies the size and the inner placement, while the caller supplies the
 * outer offset, the list-name resource and the tap action.
 */
package com.bririvia.sidaquizapp.main.mainactivity.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.PointDp
import com.bririvia.sidaquizapp.main.mainactivity.model.IconaCandidatoGeometry
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale

@Composable
fun IconaCandidato(
    isDark: Boolean,
    candidatoGeometry: IconaCandidatoGeometry,
    offset: PointDp,
    logo: ImageBitmap?,
    listatoRes: Int,
    clickable: () -> Unit
) {
    // size() with a single value makes the box square, so only candidatoSize.width is used; the
    // offset moves the whole badge, including the list-name image, relative to its parent.
    Box(modifier = Modifier
        .size(candidatoGeometry.candidatoSize.width)
        .offset(offset.x, offset.y)) {
        //item candidato
        if (logo != null) {
            // A supplied bitmap takes priority over the bundled drawable. Because clickable comes
            // before clip in the modifier chain, the tap area is the full square, while the
            // circular clip and 1dp border shape only the drawn logo.
            Image(
                bitmap = logo,
                contentDescription = "logoquizapp",
                modifier = Modifier
                    .fillMaxSize(1f)
                    .clickable(onClick = clickable)
                    .clip(CircleShape)
                    .border(
                        1.dp,
                        bluePrincipale,
                        CircleShape
                    ),
                contentScale = ContentScale.Crop
            )
        } else {
            // With no logo, isDark picks the dark or light candidate drawable; this fallback gets
            // no circle clip or border.
            Image(
                painterResource(
                    id =
                    if (isDark) R.drawable.ic_candidato_dark
                    else R.drawable.ic_candidato
                ),
                contentDescription = "logoquizapp",
                modifier = Modifier
                    .fillMaxSize(1f)
                    .clickable(onClick = clickable)
            )
        }

        //immagine del nome del listato
        val originListato = candidatoGeometry.originListato

        // Declared last in the Box, so it is drawn above whichever logo was chosen. It fills
        // fractionListato of the box and is then shifted by originListato inside it; it has no
        // click handler.
        Image(
            painterResource(listatoRes),
            contentDescription = "Nome Listato",
            modifier = Modifier
                .fillMaxSize(candidatoGeometry.fractionListato)
                .offset(originListato.x, originListato.y)
        )
    }
}
