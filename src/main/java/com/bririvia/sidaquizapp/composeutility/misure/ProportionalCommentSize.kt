/*
 * Maps a height between 190 and 300 linearly onto a size between 40 and 50 dp.
 */
package com.bririvia.sidaquizapp.composeutility.misure

import androidx.compose.ui.unit.dp

object ProportionalCommentSize : ProportionalMeasures(
    MeasureBounds(300f, 190f),
    MeasureBounds(50f, 40f)
) {
    /**
     * For example, 245 gives 40 + (245 − 190) / 11 = 45 dp, and any height of 300 or more gives 50
     * dp.
     */
    fun adaptFontSizeFromHeight(height: Float) = convertInMeasure2InBorders(height).dp
}
