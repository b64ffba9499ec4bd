/*
 * Builds the app's single-line outlined text field with an optional icon placed as leading or
 * trailing according to IconSettings. BaseTextField derives its modifier chain, colors and text
 * style from isDarkMode, then passes everything to OutlinedTextField, while IconTextField draws
 * the icon in whichever slot was chosen. onEnter is reached in two ways: through the IME Done
 * action, and through key events passed to onEnterEvent unless keyEventsDisabled is true. The
 * caller owns textValue and must feed the values from onValueChange back in.
 */
package com.bririvia.sidaquizapp.login.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.composeutility.keyboard.onEnterEvent
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.Testo
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun IconTextField(iconSettings: IconSettings) {
    // With no action the icon is only decorative and not clickable; the tint follows the system
    // dark theme, not BaseTextField's isDarkMode parameter.
    if(iconSettings.action == null){
        Icon(iconSettings.imageVector, contentDescription = "person", tint = if(isSystemInDarkTheme()) bianco else bluePrincipale)
    } else {
        // The click lambda is remembered with iconSettings as its key, so the clickable modifier
        // gets the same instance across recompositions until the settings object changes.
        val onClick = remember<() -> Unit>(iconSettings){{iconSettings.action?.invoke()}}
        Icon(iconSettings.imageVector, contentDescription = "", modifier =  Modifier.clickable(onClick = onClick), tint = if(isSystemInDarkTheme()) bianco else bluePrincipale)
    }
}

@Composable
fun BaseTextField(
    textValue: String,
    isDarkMode: Boolean,
    fontSizeField: TextUnit,
    focusRequester: FocusRequester,
    isError: Boolean,
    keyboardType: KeyboardType,
    iconSettings: IconSettings,
    placeholderText: String,
    onEnter: () -> Unit = {},
    keyEventsDisabled: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    // The background and the outline share this one shape so their rounded corners line up.
    val roundCornerShape: Shape = RoundedCornerShape(20.dp)
    // The white background is drawn in both modes; in dark mode the field's own componentiBg
    // background from the colors below covers it.
    val modifierTextField = Modifier
        .fillMaxWidth()
        .background(Color.White, shape = roundCornerShape)
        .height(IntrinsicSize.Min)
        .focusRequester(focusRequester)
        .let { finalModifier ->
            if (keyEventsDisabled) {
                // With key events disabled the chain passes through unchanged, so only the IME
                // Done action can call onEnter.
                finalModifier
            } else {
                // Enter key on a hardware keyboard triggers onEnter
                val onKeyEvent = remember(onEnter) {
                    { event: KeyEvent ->
                        CodeUtils.traceAnyExceptionMain("onKeyEvent") {
                            // The Boolean that comes back from this wrapper is the value
                            // onKeyEvent reads to decide whether the key was consumed.
                            onEnterEvent(event.nativeKeyEvent, onEnter)
                        }
                    }
                }
                // The handler is remembered with onEnter as its key, so passing a new callback
                // rebuilds it and a stale onEnter is never called.
                finalModifier.onKeyEvent(onKeyEvent)
            }
        }

    // Only the slot matching iconType gets content. For example, Trailing leaves leadingIcon null,
    // so OutlinedTextField reserves no space on the left.
    val leadingIconContent: @Composable (() -> Unit)? =
        if (iconSettings.iconType == IconTextFieldType.Leading) {
            @Composable { IconTextField(iconSettings = iconSettings) }
        } else {
            null
        }
    val trailingIconContent: @Composable (() -> Unit)? =
        if (iconSettings.iconType == IconTextFieldType.Trailing) {
            @Composable { IconTextField(iconSettings = iconSettings) }
        } else {
            null
        }
    // The focused and unfocused borders share one color, so gaining focus does not change the
    // outline, while isError switches it to errore.
    val colorsTextField = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = if (isDarkMode) componentiBg else Color.Transparent,
        cursorColor = if (isDarkMode) testoDark else Testo,
        focusedBorderColor = if (isDarkMode) componentiBg else bordiCampi,
        unfocusedBorderColor = if (isDarkMode) componentiBg else bordiCampi,
        errorBorderColor = errore,
        disabledLabelColor = Color.Transparent,
    )

    val textStyle: TextStyle = TextStyle(
        color = if (isDarkMode) bianco else Testo,
        fontSize = fontSizeField
    )
    // ImeAction.Done is what makes the onDone handler below fire; another action would need its
    // matching handler instead.
    val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done)
    val keyboardActions = KeyboardActions(onDone = remember<KeyboardActionScope.() -> Unit>(onEnter){ { onEnter() } })

    // singleLine keeps the text on one line, so the keyboard offers the Done action instead of
    // inserting a newline.
    OutlinedTextField(
        value = textValue,
        onValueChange = onValueChange,
        modifier = modifierTextField,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = {
            Text(text = placeholderText, color = if (isDarkMode) testoDark else Testo, fontSize = fontSizeField)
        },
        leadingIcon = leadingIconContent,
        trailingIcon = trailingIconContent,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = roundCornerShape,
        colors = colorsTextField,
    )
}
