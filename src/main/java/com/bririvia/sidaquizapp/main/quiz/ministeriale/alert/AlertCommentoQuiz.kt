/*
 * Shows a dialog holding a white column at 80% of the window width: the title, then a
 * height-capped scrolling block with the comment text and an optional image, then a close button
 * on the right. The close button, back press and an outside tap all reach the same onClose. The
 * dialog keeps no state except its scroll position, so it stays on screen until the caller stops
 * composing it. A preview renders it with sample text.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.bririvia.sidaquizapp.main.quiz.ministeriale.ButtonMinisteriale
import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.ui.theme.bianco

/**
 * Comment of a corrected ministerial quiz, opened from the correction summary: the title (the
 * outcome), the comment text and, when the comment has one, its image. Closing it by the button,
 * back press or an outside tap calls onClose.
 */
@Composable
fun AlertCommentoQuiz(
    commentoCorrente: CommentoCorrente,
    onClose: () -> Unit
) {
    // With usePlatformDefaultWidth off, fillMaxWidth(0.8f) is measured against the whole window
    // instead of the platform's dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The background is always white and the text colours are fixed, so the dialog looks the
        // same in dark mode.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(bianco)
                .padding(20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // titolo
            Text(
                text = commentoCorrente.titoloCommento,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
            // testo e immagine scorrono insieme quando il commento è lungo
            Column(
                modifier = Modifier
                    .heightIn(max = 250.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    text = commentoCorrente.testoCommento,
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
                // An empty immagineCommento means no image, so no AsyncImage is composed and no
                // space is reserved.
                if (commentoCorrente.immagineCommento.isNotEmpty()) {
                    // Coil loads the URL asynchronously; Fit at half the width keeps the whole
                    // image visible and centered.
                    AsyncImage(
                        model = commentoCorrente.immagineCommento,
                        contentDescription = "immagineCommento",
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // This gap sits outside the scrolling block, so the button row stays visible however
            // long the comment is.
            Spacer(Modifier.height(20.dp))
            // Arrangement.End places the single button at the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ButtonMinisteriale(
                    fontSize = 12.sp,
                    text = "Chiudi",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    shape = RoundedCornerShape(4.dp),
                    fontWeight = FontWeight.Normal,
                    onClick = onClose
                )
            }
        }
    }
}

/**
 * Only the title and text are passed here, so the image is whatever CommentoCorrente uses by
 * default.
 */
@Preview
@Composable
fun PreviewAlertCommentoQuiz() {
    // onClose does nothing, so the preview dialog never closes.
    AlertCommentoQuiz(
        commentoCorrente = CommentoCorrente(
            titoloCommento = "Risposta errata",
            testoCommento = "Il segnale indica un pericolo: la risposta esatta era VERO."
        ),
        onClose = {}
    )
}
