package com.bririvia.sidaquizapp.composeutility

import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.R

// Content shown while loading: spinner icon with a message
internal val loadingContent: @Composable () -> Unit = {
    IconaMessaggioRotellina(
        ComponentInfo(),
        IconaMessaggioCaricamento(idDrawableIcona = R.drawable.ic_ab, content = "caricamento in corso...")
    )
}
