/*
 * Sizes a canvas around an image: maxSize adds the padding once per axis, while canvasSize adds it
 * twice and truncates to Int; with padding (10,20) and a 100x50 image, maxSize is 110x70 and
 * canvasSize is 120x90.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

data class CanvasInfo(val padding: Offset = Offset.Zero,
                      val imageSize: Size = Size.Zero) {
    val maxSize = Size(imageSize.width + padding.x, imageSize.height + padding.y)
    private val sizePadding: Offset get() = padding * 2f
    val canvasSize: IntSize get() = IntSize(
        (sizePadding.x + imageSize.width).toInt(),
        (sizePadding.y + imageSize.height).toInt()
    )
}
