/*
 * Both composables build an email text field by passing the caller's value and onValueChange
 * straight through to BaseTextField, with an email keyboard, an outlined email icon and a
 * placeholder, so the caller owns the text state. They differ in two ways. EmailField takes its
 * dark-mode flag and done action from the caller, while RepeatedEmailField follows the system
 * theme and always clears focus on done.
 */
package com.bririvia.sidaquizapp.login.textfields

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit

/**
 * The default onDone requests focus on the same focusRequester that is handed to BaseTextField, so
 * focus moves on only when the caller supplies its own onDone.
 */
@Composable
fun EmailField(
    emailValue: String,
    isDarkMode: Boolean,
    enabled: Boolean,
    fontSize: TextUnit,
    focusRequester: FocusRequester,
    readOnly: Boolean,
    onDone: () -> Unit = { focusRequester.requestFocus() },
    isError: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // This uses the one-argument constructor, which gives a leading icon with enabled false and no
    // action.
    val iconSettings = IconSettings(imageVector = Icons.Outlined.Email)

    BaseTextField(
        textValue = emailValue,
        isDarkMode = isDarkMode,
        enabled = enabled,
        fontSizeField = fontSize,
        focusRequester = focusRequester,
        readOnly = readOnly,
        keyboardType = KeyboardType.Email,
        iconSettings = iconSettings,
        placeholderText = "Email",
        onEnter = onDone,
        isError = isError,
        onValueChange = onValueChange
    )
}

/**
 * Confirmation email input. The done action clears focus; isError shows the error state.
 */
@Composable
fun RepeatedEmailField(
    ripetiEmailValue: String,
    enabled: Boolean,
    fontSize: TextUnit,
    focusRequester: FocusRequester,
    readOnly: Boolean,
    isError: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // The focus manager is read here during composition because the onEnter lambda runs outside
    // composition, where a composition local cannot be read.
    val focusManager = LocalFocusManager.current
    val iconSettings = IconSettings(imageVector = Icons.Outlined.Email)

    // The theme comes from isSystemInDarkTheme() rather than from a caller flag, so this field can
    // look different from an EmailField on the same screen whose isDarkMode differs from the
    // system setting.
    BaseTextField(
        textValue = ripetiEmailValue,
        isDarkMode = isSystemInDarkTheme(),
        enabled = enabled,
        fontSizeField = fontSize,
        focusRequester = focusRequester,
        readOnly = readOnly,
        keyboardType = KeyboardType.Email,
        iconSettings = iconSettings,
        placeholderText = "Ripeti email",
        onEnter = { focusManager.clearFocus() },
        isError = isError,
        onValueChange = onValueChange
    )
}
