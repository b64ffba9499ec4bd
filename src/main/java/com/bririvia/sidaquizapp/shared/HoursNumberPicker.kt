/*
 * Wraps the library picker so the rest of the app handles only its own Hours and FullHours types.
 * The imports are aliased because both the app and the library declare a HoursNumberPicker and a
 * FullHours.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.chargemap.compose.numberpicker.FullHours as PickerFullHours
import com.chargemap.compose.numberpicker.HoursNumberPicker as LibraryHoursNumberPicker

/**
 * Hours and minutes picker of the reminder time (TimerPicker), drawn by the numberpicker library:
 * the app's Hours value goes in as the library's 24-hour FullHours and every change comes back
 * as the app's FullHours.
 */
@Composable
fun HoursNumberPicker(
    timePickerState: Hours,
    onTimeChange: (Hours) -> Unit,
    modifier: Modifier = Modifier,
    leadingZero: Boolean = true,
    dividersColor: Color = MaterialTheme.colors.primary,
    hoursDivider: (@Composable () -> Unit)? = null,
) {
    // The library value is rebuilt from timePickerState on every recomposition, so the picker
    // shows a new time only after the caller stores what onTimeChange delivers.
    LibraryHoursNumberPicker(
        modifier = modifier,
        value = PickerFullHours(timePickerState.hours, timePickerState.minutes),
        leadingZero = leadingZero,
        hoursDivider = hoursDivider,
        onValueChange = { onTimeChange(FullHours(it.hours, it.minutes)) },
        dividersColor = dividersColor,
    )
}
