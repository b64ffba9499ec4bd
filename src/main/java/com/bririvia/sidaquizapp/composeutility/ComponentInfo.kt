/*
 * Holds a component's width and height in Dp with a dark-mode flag, and derives new instances by
 * scaling, squaring or summing, plus size threshold checks.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ComponentInfo(
    var width: Dp = 0.dp,
    val height: Dp = 0.dp,
    val isDarkMode: Boolean = false
) {
    /**
     * Builds a square, where size fills both the width and the height.
     */
    constructor(size: Dp = 0.dp, isDarkMode: Boolean = false) : this(size, size, isDarkMode)

    /**
     * Example: 100.dp by 200.dp scaled with 0.5f and 2f gives 50.dp by 400.dp.
     */
    fun scaleSize(widthScale: Float = 1f, heightScale: Float = 1f): ComponentInfo {
        return ComponentInfo(width * widthScale, height * heightScale, isDarkMode)
    }

    fun scaleSize(scale: Float = 1f): ComponentInfo {
        return scaleSize(scale, scale)
    }

    /**
     * Any dimension other than Width takes the height as the side.
     */
    fun toSquareBy(dimension: EDimension): ComponentInfo {
        val size = if (dimension == EDimension.Width) width else height
        return ComponentInfo(size, size, isDarkMode)
    }

    //Get the resized by width
    fun getScaleWidth(widthScale: Float): Dp = width * widthScale

    //Get the resized by height
    fun getScaleHeight(heightScale: Float): Dp = height * heightScale

    /**
     * The sum gets isDarkMode at its default false, not either operand's flag.
     */
    fun add(componentInfo: ComponentInfo): ComponentInfo {
        return ComponentInfo(width + componentInfo.width, height + componentInfo.height)
    }


    /**
     * The comparison is strictly greater, so exactly 650.dp does not count as large.
     */
    fun isScreenHeightLarge(defaultMinSize: Dp = 650.dp): Boolean {
        return height > defaultMinSize
    }

    fun isScreenWidthLarge(defaultMinSize: Dp = 650.dp): Boolean {
        return width > defaultMinSize
    }

    fun isHeightVerySmall(defaultMinSize: Dp = 450.dp): Boolean {
        return height < defaultMinSize
    }

    override fun toString(): String {
        return "[W=$width, H=$height]"
    }
}
