/*
 * Bundles everything a comment section needs to show and act on into one immutable value. Its
 * defaults show nothing and do nothing, so a caller sets only what applies. toRefreshableImageData
 * narrows it to the image part.
 */
package com.bririvia.sidaquizapp.main.quiz

import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator

/**
 * The comment of the current quiz as the comment sections show it: its text, title and image, the
 * read-aloud button state (shown only with leggoCommento), and whether it starts expanded.
 * afterCommentExpanse is told the new state when the user opens or closes it.
 */
data class ComposableCommento(
    val commento: CommentoCorrente = CommentoCorrente(),
    val audioIndicator: EAudioIndicator = EAudioIndicator.STOP,
    val expandedComment: Boolean = false,
    val conAudio: Boolean = false,
    val leggoCommento: Boolean = false,
    val isAudioDownloaded: Boolean = false,
    val isAudioInCache: Boolean = false,
    val riproduciAudio: () -> Unit = {},
    val mostraImmagine: (String) -> Unit = {},
    val isLoadingImage: Boolean = false,
    val refreshImage: () -> Unit = {},
    val afterCommentExpanse: (Boolean) -> Unit = {},
) {
    // The URL comes from the comment itself; loading state and callbacks come from this holder.
    // mostraImmagine becomes the full-screen click handler.
    fun toRefreshableImageData() = RefreshableImageData(
        url = commento.immagineCommento,
        isLoading = isLoadingImage,
        clickedImageFullScreen = mostraImmagine,
        refreshImage = refreshImage
    )
}
