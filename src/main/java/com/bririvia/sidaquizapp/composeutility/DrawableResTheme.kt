/*
 * Chooses an image id by theme; dark mode without a dark id uses the light one.
 */
package com.bririvia.sidaquizapp.composeutility

class DrawableResTheme(val imageIdLight: Int, val imageIddark: Int? = null) {
    fun getImageId(isDarkMode: Boolean): Int =
        if (isDarkMode) (imageIddark ?: imageIdLight) else imageIdLight
}
