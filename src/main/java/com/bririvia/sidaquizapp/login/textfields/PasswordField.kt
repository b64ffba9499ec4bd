/*
 * Draws a single-line outlined password input whose text is owned by the caller: the field shows
 * passwordLogin and sends every edit back through onValueChange without keeping the text itself.
 * The only local state is the show/hide flag, which the trailing icon button toggles and which
 * switches visualTransformation between masked and plain text. isDarkMode picks the text,
 * placeholder, icon, cursor, fill and border colours, while isError switches the border to errore.
 * The keyboard's Done action clears focus instead of moving to another field, and the
 * FocusRequester lets other code focus this field.
 */
package com.bririvia.sidaquizapp.login.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.Testo
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The field shows exactly the passwordLogin it is given, so the caller's onValueChange must write
 * the new string back into the state that supplies passwordLogin, or typed characters will not
 * appear. fontSizeField sets the size of both the typed text and the placeholder.
 */
@Composable
fun PasswordField(
    passwordLogin: String,
    isDarkMode: Boolean,
    fontSizeField: TextUnit,
    focusRequester: FocusRequester,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    ) {

        // rememberSaveable keeps the flag through recomposition and configuration changes such as
        // rotation. It starts as false, so the password is masked until the user taps the eye
        // icon, and each PasswordField instance keeps its own flag.
        var passwordVisibility by rememberSaveable { mutableStateOf(false) }
        // This is read here because a CompositionLocal can only be read in composable scope, not
        // inside the onDone callback below. There clearFocus() drops focus from the field instead
        // of passing it to another one.
        val focusManager = LocalFocusManager.current

        // The white rounded background is painted under the outlined field with the same 20.dp
        // radius, so its corners line up with the border; in dark mode componentiBg replaces the
        // transparent fill on top of it.
        OutlinedTextField(
            value = passwordLogin,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth()
                .background(Color.White, RoundedCornerShape(20.dp))
                .height(IntrinsicSize.Min)
                .focusRequester(focusRequester),
            shape = RoundedCornerShape(20.dp),
            textStyle = TextStyle(
                color = if (isDarkMode) bianco else Testo,
                fontSize = fontSizeField
            ),
            placeholder = {
                Text(text = "Password",
                    color = if (isDarkMode) testoDark else Testo,
                    fontSize = fontSizeField
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Lock,
                    contentDescription = "lock",
                    tint = if (isDarkMode) testoDark else bluePrincipale
                )
            },
            trailingIcon = {
                IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                    // The icon shows the current state rather than the action: an open eye while
                    // the text is visible and a crossed eye while it is masked. Its grey tint is
                    // fixed and does not change with dark mode or error.
                    Icon(
                        imageVector = if (passwordVisibility)
                            Icons.Outlined.Visibility
                        else Icons.Outlined.VisibilityOff,
                        contentDescription = "visibility",
                        tint = Color(0xFFADB2BC),
                    )
                }
            },
            visualTransformation = if (passwordVisibility) VisualTransformation.None
            else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            singleLine = true,
            isError = isError,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = if (isDarkMode) componentiBg else Color.Transparent,
                cursorColor = if (isDarkMode) testoDark else Testo,
                focusedBorderColor = if (isDarkMode) componentiBg else bordiCampi,
                errorBorderColor = errore,
                unfocusedBorderColor = if (isDarkMode) componentiBg else bordiCampi,
                disabledLabelColor = Color.Transparent,
            )
        )
    }
