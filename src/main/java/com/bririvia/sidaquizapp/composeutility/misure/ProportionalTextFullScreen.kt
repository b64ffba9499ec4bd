/*
 * Turns a height into an sp font size through the inherited convertInMeasure2InBorders. The height
 * and font bounds are constructor parameters, defaulting to 800/600 and 16/13.
 */
package com.bririvia.sidaquizapp.composeutility.misure

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class ProportionalTextFullScreen (
    heightBounds: MeasureBounds = MeasureBounds(800f, 600f),
    fontSizeBounds: MeasureBounds = MeasureBounds(16f, 13f)
) : ProportionalMeasures(heightBounds, fontSizeBounds) {

    fun adaptFontSizeFromHeight(height: Float) : TextUnit {
        return this.convertInMeasure2InBorders(height).sp
    }

    companion object {
        /**
         * Keeps the default height bounds but raises the font bounds to 24/18, and builds a new
         * instance on each call.
         */
        fun ConfirmButton(): ProportionalTextFullScreen {
            return ProportionalTextFullScreen(
                heightBounds = MeasureBounds(800f, 600f),
                fontSizeBounds = MeasureBounds(24f, 18f)
            )
        }
    }
}
