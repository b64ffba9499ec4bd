package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Content shown by SubcomposeAsyncImage once the logo has loaded successfully.
internal val SezioneDomandaMinisterialeLogo: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = {
    Image(
        painter = this.painter,
        contentDescription = "logoquizapp"
    )
}
