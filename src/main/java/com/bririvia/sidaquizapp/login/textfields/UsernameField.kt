/*
 * Sets up BaseTextField as a plain-text input with a person icon and passes the caller's value,
 * focus requester, error flag and callbacks straight through, with label used as the placeholder
 * text.
 */
package com.bririvia.sidaquizapp.login.textfields

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit

/**
 * label, onDone and readOnly can be left out. Because onValueChange comes last and has no default,
 * callers can pass it as a trailing lambda.
 */
@Composable
fun UsernameField(
    usernameLogin: String,
    isDarkMode: Boolean,
    fontSize: TextUnit,
    label: String = "Username",
    focusRequester: FocusRequester,
    isError: Boolean,
    onDone: () -> Unit = {focusRequester.requestFocus()},
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // By default the done action asks for focus on the given requester; a custom onDone moves
    // focus elsewhere or submits.
    BaseTextField(
        textValue = usernameLogin,
        isDarkMode = isDarkMode,
        fontSizeField = fontSize,
        focusRequester = focusRequester,
        isError = isError,
        keyboardType = KeyboardType.Text,
        iconSettings = IconSettings(imageVector = Icons.Outlined.Person),
        placeholderText = label,
        readOnly = readOnly,
        onEnter = onDone,
        onValueChange = onValueChange
    )
}
