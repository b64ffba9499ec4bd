/*
 * Turns the screen width and height in dp from an Android Configuration into a ComponentInfo, and
 * builds a Modifier that applies a ComponentInfo's width and, only when it is positive, its
 * height.
 */
package com.bririvia.sidaquizapp.composeutility

import android.content.res.Configuration
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun getScreenInfo(
    configuration: Configuration,
    isDarkMode: Boolean = false
) = ComponentInfo(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp, isDarkMode)

fun getModifierSized(componentInfo: ComponentInfo): Modifier {
    var modifier = Modifier.width(componentInfo.width)
    // A height of zero or less adds no height constraint, so the height is left to the content.
    if (componentInfo.height > 0.dp) {
        modifier = modifier.height(componentInfo.height)
    }
    return modifier
}
