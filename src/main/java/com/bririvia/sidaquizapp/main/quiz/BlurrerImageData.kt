/*
 * Image URL and blur flag, with a reassignable unblur callback.
 */
package com.bririvia.sidaquizapp.main.quiz

data class BlurrerImageData(
    val urlImageToShow: String,
    val imageIsBlurred: Boolean,
    var unblur: () -> Unit,
    val enableImageFullScreen: (String) -> Unit
)
