/*
 * Builds a drawer outline as a rounded rectangle covering the full height and 80% of the width,
 * with only its right corners visibly rounded.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class MainDrawerShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Rounded {
        // Used as both corner radius and left offset, in pixels, since density is ignored.
        val clip = 50f
        val widthFactorToShow = 0.8f
        // For example, a 1000px width gives a right edge of 800.
        val width = widthFactorToShow * size.width

        return Outline.Rounded(
            RoundRect(
                left = 0f - clip,
                top = 0f,
                right = width ,
                bottom = size.height,
                cornerRadius = CornerRadius(clip, clip)
            )
        )
    }
}
