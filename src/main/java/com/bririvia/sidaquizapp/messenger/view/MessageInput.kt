/*
 * A stateless Compose chat input bar made of a row with an outlined text field and a square send
 * button. The caller owns the text: each keystroke goes to onValueChange, and the field shows
 * whatever inputMessage is passed back on the next recomposition. Pressing the button calls
 * onSendMessage first and then clears focus, which hides the keyboard. The keyboard's Done action
 * only clears focus and does not send. The button is enabled only while the trimmed text is
 * non-empty, and its colours follow the system dark theme.
 */
package com.bririvia.sidaquizapp.messenger.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.cardBackground
import com.bririvia.sidaquizapp.ui.theme.cardBorderColor
import com.bririvia.sidaquizapp.ui.theme.cardTextColor
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.toolbarTextColor

/**
 * The text is never reset here, so any clearing of inputMessage after a send has to happen in the
 * caller's onSendMessage. Worked example for the enabled check: "   " trims to length 0, so the
 * button is disabled, while " hi " trims to "hi" (length 2), so it is enabled.
 */
@Composable
fun MessageInput(
    inputMessage: String,
    onValueChange: (String) -> Unit,
    onSendMessage: () -> Unit
) {
    // Creación del contenedor de componentes de MessageInput
    // y posicionamiento a inicio
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Destructuring takes the first requester from the refs factory, and the focusRequester
        // modifier below attaches it to the text field.
        val (focusRequester) = FocusRequester.createRefs()
        // The focus manager is read from the composition local so that both the Done key and the
        // send button can drop focus from the field, which closes the soft keyboard.
        val focusManager = LocalFocusManager.current

        // The theme is read on each composition. In dark mode the button uses componentiBg,
        // otherwise bluePrincipale, and the disabled state reuses the same colour at 50% alpha.
        val isDark = isSystemInDarkTheme()

        // weight(1f) gives the field whatever width is left after the 5 dp spacer and the 50 dp
        // button, and its 50 dp height matches the button. The placeholder is empty, and the
        // disabled label colour is set to transparent.
        OutlinedTextField(
            value = inputMessage,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .height(50.dp)
                .focusRequester(focusRequester),
            // 👁️ Estilo del texto que se escribe
            textStyle = TextStyle(
                color = toolbarTextColor,
                fontSize = 14.sp
            ),
            placeholder = { },
            // 👁️ Marcador de “enter” = FINALIZAR WRITING
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            // 👁️ Definiciones del comportamiento "DONE"
            // (ACTION), es decir el ocultamiento del teclado
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),

            shape = RoundedCornerShape(15.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = cardBackground,
                // cursor
                cursorColor = toolbarTextColor,

                // borde enfocado
                focusedBorderColor = cardTextColor.copy(alpha = 0.7f),
                // borde sin foco
                unfocusedBorderColor = cardBorderColor,
                // borde de error
                errorBorderColor = errore,

                // label
                disabledLabelColor = Color.Transparent,
            )
        )


        // Separador de 5 dp
        Spacer(modifier = Modifier.width(5.dp))

        // Definición del botón de ENVÍO de
        // mensaje nuevo.
        Button(
            onClick = {
                onSendMessage()

                focusManager.clearFocus()
            },
            modifier = Modifier
                .size(50.dp)
                .aspectRatio(1f),
            enabled = (inputMessage.trim().length > 0),
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isDark) componentiBg else bluePrincipale,
                disabledBackgroundColor = (if (isDark) componentiBg else bluePrincipale).copy(
                    alpha = 0.5f
                )
            )
        ) {}
    }
}
