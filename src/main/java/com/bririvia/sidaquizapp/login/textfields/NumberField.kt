package com.bririvia.sidaquizapp.login.textfields

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Pin
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit

/**
 * Numeric input on a number keyboard with a fixed Pin icon. placeholderText is passed as the field
 * placeholder. By default the done action does nothing, so focus stays put unless onDone is given.
 */
@Composable
fun NumberField(
    numberValue: String,
    isDarkMode: Boolean,
    enabled: Boolean,
    fontSize: TextUnit,
    placeholderText: String,
    focusRequester: FocusRequester,
    readOnly: Boolean,
    onDone: () -> Unit = {},
    isError: Boolean = false,
    onValueChange: (String) -> Unit
) {
    val iconSettings = IconSettings(imageVector = Icons.Outlined.Pin)

    BaseTextField(
        textValue = numberValue,
        isDarkMode = isDarkMode,
        enabled = enabled,
        fontSizeField = fontSize,
        focusRequester = focusRequester,
        readOnly = readOnly,
        keyboardType = KeyboardType.Number,
        iconSettings = iconSettings,
        placeholderText = placeholderText,
        onEnter = onDone,
        isError = isError,
        onValueChange = onValueChange
    )
}
