package com.bririvia.sidaquizapp.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stand-in for the device camera together with its QR/barcode analyser (a CameraX preview whose
 * frames a decoder reads). There is no camera here: the preview is a dark frame and the decoded
 * texts are the ones handed to [decode], e.g. by a test, which reach the preview open at that
 * moment, as a code framed by the camera would.
 */
object QrCameraScanner {
    private val decodedTexts = MutableSharedFlow<String>(extraBufferCapacity = 16)
    private val openPreviews = AtomicInteger(0)

    /** True while a scanner preview is on screen. */
    val isOpen: Boolean get() = openPreviews.get() > 0

    /**
     * The camera reads [text]: it goes to the open preview. False when no preview is open (the
     * text is not seen by anyone) or the reader is busy.
     */
    fun decode(text: String): Boolean = isOpen && decodedTexts.tryEmit(text)

    internal val texts: SharedFlow<String> get() = decodedTexts

    internal fun previewOpened() = openPreviews.incrementAndGet()

    internal fun previewClosed() = openPreviews.decrementAndGet()
}

/**
 * The camera preview with the analyser attached: every decoded text goes to onDecoded, on the
 * composition's thread, while the preview is composed.
 */
@Composable
fun QrCameraPreview(modifier: Modifier = Modifier, onDecoded: (String) -> Unit) {
    val currentOnDecoded by rememberUpdatedState(onDecoded)
    DisposableEffect(Unit) {
        QrCameraScanner.previewOpened()
        onDispose { QrCameraScanner.previewClosed() }
    }
    LaunchedEffect(Unit) {
        QrCameraScanner.texts.collect { currentOnDecoded(it) }
    }
    Box(modifier = modifier.background(Color.Black))
}
