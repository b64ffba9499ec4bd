/*
 * Maps a height between 450 and 650 linearly onto a text size between 13 and 16 sp.
 */
package com.bririvia.sidaquizapp.composeutility.misure

import androidx.compose.ui.unit.sp

object ProportionalCommentText : ProportionalMeasures(
    MeasureBounds(650f, 450f),
    MeasureBounds(16f, 13f)
) {
    /**
     * For example, 550 gives 13 + 100 / (200 / 3) = 14.5 sp, and any height below 450 gives 13 sp.
     */
    fun adaptFontSizeFromHeight(height: Float) = convertInMeasure2InBorders(height).sp
}
