/*
 * Groups screen info, text and button font sizes and the scroll state that are passed to
 * registration screen content.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.TextUnit
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.canScroll

data class BaseScreenData(val screenInfo: ComponentInfo, val textFont: TextUnit,
                          val buttomFont: TextUnit, val scrollState: ScrollState) {
    /**
     * Computed from scrollState on every read, not stored.
     */
    val isScreenScrollable: Boolean
        get() = scrollState.canScroll()
}
