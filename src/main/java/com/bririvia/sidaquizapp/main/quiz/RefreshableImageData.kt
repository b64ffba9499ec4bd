package com.bririvia.sidaquizapp.main.quiz

/**
 * An image loaded from a URL that can be retried: isLoading shows a spinner in its place, a tap on
 * the image opens it full screen (not when it is already shown in full image mode), a tap on the
 * error picture calls refreshImage. With an empty url, showDefault draws the no_image placeholder.
 */
data class RefreshableImageData(
    val url: String,
    val isLoading: Boolean,
    val clickedImageFullScreen: (String) -> Unit = {},
    val refreshImage: () -> Unit = {},
    val canBeShrinked: Boolean = true,
    val isFullImageMode: Boolean = false,
    val showDefault: Boolean = false,
)
