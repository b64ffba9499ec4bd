/*
 * Turns a height into an sp font size through the inherited convertInMeasure2InBorders, using
 * height bounds 650/450 and font bounds 18/14.
 */
package com.bririvia.sidaquizapp.composeutility.misure

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object ProportionalQuizText: ProportionalMeasures(
    MeasureBounds(650f, 450f),
    MeasureBounds(18f, 14f)
) {

    fun adaptFontSizeFromHeight(height: Float) : TextUnit {
        return this.convertInMeasure2InBorders(height).sp
    }

}
