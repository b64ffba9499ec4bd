/*
 * Sets the app's switch colors: the thumb takes SwitchSelected when checked and SwitchNotSelected
 * when unchecked, in enabled and disabled states alike.
 */
package com.bririvia.sidaquizapp.composeutility.buttons

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.ui.theme.SwitchNotSelected
import com.bririvia.sidaquizapp.ui.theme.SwitchSelected

val SIDASwitchColor: SwitchColors
    /**
     * The getter is composable because SwitchDefaults.colors must run in composition, and every
     * read calls it again.
     */
    @Composable
    get() = SwitchDefaults.colors(
        checkedThumbColor = SwitchSelected,
        checkedTrackColor = Color.Gray,
        checkedTrackAlpha = 0f,
        uncheckedThumbColor = SwitchNotSelected,
        uncheckedTrackColor = Color.Gray,
        uncheckedTrackAlpha = 0f,
        disabledCheckedThumbColor = SwitchSelected,
        disabledCheckedTrackColor = Color.Gray,
        disabledUncheckedThumbColor = SwitchNotSelected,
        disabledUncheckedTrackColor = Color.Gray
    )
