/*
 * Scales a bitmap's size to fit inside a target area reduced by padding, keeping its aspect ratio.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.math.min

fun ImageBitmap.getScaleSizeBitmap(size: Size, padding: Float): Size {
    // The smaller ratio wins so both sides fit; e.g. 100x50 into 110x110 with padding 10 gives
    // min(1, 2) = 1, so 100x50.
    val scaleFactor = min((size.width-padding) / this.width, (size.height-padding) / this.height)
    return Size(this.width * scaleFactor, this.height * scaleFactor)
}
