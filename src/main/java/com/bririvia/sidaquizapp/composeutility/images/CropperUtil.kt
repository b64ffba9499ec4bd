/*
 * Holds the Compose state of an image crop view: canvas padding and scaled image size, the bitmap
 * drawn on the canvas, and a rectangular mask. resize fills canvasInfo, which createScaledBitmap
 * and getDpSize read; cropImage and rotateBitmap each build a new bitmap from bitmapCanvas without
 * changing stored state.
 */
package com.bririvia.sidaquizapp.composeutility.images

import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.DpSize

import com.bririvia.sidaquizapp.codeutils.extensions.getScaleSizeBitmap
import com.bririvia.sidaquizapp.codeutils.extensions.pxToDp
import com.bririvia.sidaquizapp.shared.logger.LogManager

class CropperUtil {
    // variable to have information about canvas
    var canvasInfo by mutableStateOf(CanvasInfo())

    // bitmap used to render canvas
    var bitmapCanvas: Bitmap? by mutableStateOf(null)

    // rect that is used to visualize window
    var rectMask by mutableStateOf(RectMask())

    fun reset() {
        canvasInfo = CanvasInfo()
        bitmapCanvas = null
        rectMask = RectMask()
    }

    @Composable
    fun getDpSize(): DpSize {
        return with(canvasInfo.canvasSize) {
            DpSize(
                width = pxToDp(this.width),
                height = pxToDp(this.height)
            )
        }
    }

    fun createScaledBitmap(
        imageBitmap: ImageBitmap
    ): Bitmap {
        // Sizes to canvasInfo.imageSize truncated to whole pixels (320.8 becomes 320); filter
        // false skips bilinear smoothing.
        return Bitmap.createScaledBitmap(
            imageBitmap.asAndroidBitmap(),
            canvasInfo.imageSize.width.toInt(),
            canvasInfo.imageSize.height.toInt(),
            false
        )
    }

    /**
     * True only with a bitmap and a valid mask whose truncated size differs in width or height: a
     * 300x300 mask on a 300x400 bitmap gives true, a full-size mask gives false.
     */
    fun canICrop() = if (bitmapCanvas != null && rectMask.isValid()) {
        rectMask.width.toInt() != bitmapCanvas!!.width || rectMask.height.toInt() != bitmapCanvas!!.height
    } else false

    fun cropImage(): Bitmap? {
        val width = rectMask.width.toInt()
        val height = rectMask.height.toInt()
        bitmapCanvas?.let {
            LogManager.d(
                "cropImage",
                "size width: ${it.width}, height: ${it.height} square: ${canvasInfo.padding}"
            )
            // The mask's top-left includes the canvas padding, so subtracting it gives bitmap
            // coordinates: topLeft (60, 80) with padding 20 crops from (40, 60).
            // Bitmap.createBitmap throws IllegalArgumentException if the region leaves the bitmap.
            return Bitmap.createBitmap(
                it,
                (rectMask.topLeft.x.toInt() - canvasInfo.padding.x.toInt()),
                (rectMask.topLeft.y.toInt() - canvasInfo.padding.y.toInt()),
                width,
                height
            )
        }
        return null
    }

    fun rotateBitmap(): Bitmap? {
        bitmapCanvas?.let {
            val matrix = Matrix().apply {
                preRotate(90f)
            }
            // Rotates 90 degrees clockwise, swapping width and height (300x400 becomes 400x300);
            // filter true smooths sampling.
            return Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
        return null
    }

    fun resize(imageBitmap: ImageBitmap, size: Size, padding: Float) {
        // Replaces the whole CanvasInfo, so fields not passed here take their defaults; one
        // padding value serves both axes.
        canvasInfo = CanvasInfo(
            padding = Offset(
                padding,
                padding,
            ),
            imageSize = imageBitmap.getScaleSizeBitmap(size, padding)
        )
        LogManager.d(
            "init",
            "size width: ${canvasInfo.imageSize.width}, height: ${canvasInfo.imageSize.height}"
        )
    }
}
