/*
 * Keeps the activation code as bare characters in the caller's TextFieldValue and only displays it
 * with dashes. DrivingCodeField passes the value and onValueChange straight to OutlinedTextField,
 * so the caller owns the state and must store every new value. DrivingCodeVisualTransformation
 * adds the dashes at draw time and maps cursor and selection offsets both ways between the stored
 * text and the shown text. As a result, the value returned through onValueChange never contains a
 * dash. The dark or light colours are chosen from darkTheme on each composition.
 */
package com.bririvia.sidaquizapp.login.logincode.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.Testo
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Field of the activation code. The value holds only the letters and digits of the code (see
 * MascheraBarcodeMgr); the field draws them in the groups of 5, 5 and 3 printed on the card
 * ("ABCDE-FGHIJ-KLM"). The icon at the end opens the barcode scanner ([showScanner]).
 */
@Composable
fun DrivingCodeField(
    drivingCode: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    showError: Boolean,
    showScanner: () -> Unit,
    darkTheme: Boolean,
    fontSize: TextUnit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // One shape is shared by the background modifier and the outline, so the filled background has
    // the same rounded corners as the border.
    val shape = RoundedCornerShape(20.dp)
    // The field is controlled: if the caller's onValueChange does not write the new value back
    // into drivingCode, what the user types is dropped on the next composition.
    OutlinedTextField(
        value = drivingCode,
        onValueChange = onValueChange,
        modifier = modifier
            .background(if (darkTheme) componentiBg else Color.White, shape = shape)
            .height(IntrinsicSize.Min),
        enabled = enabled,
        singleLine = true,
        isError = showError,
        shape = shape,
        textStyle = TextStyle(color = if (darkTheme) bianco else Testo, fontSize = fontSize),
        placeholder = {
            Text(text = "XXXXX-XXXXX-XXX", color = if (darkTheme) testoDark else Testo, fontSize = fontSize)
        },
        trailingIcon = {
            IconButton(onClick = showScanner, enabled = enabled) {
                // The scanner button is disabled together with the field, so the code cannot be
                // replaced by a scan while input is disabled.
                Icon(
                    imageVector = Icons.Outlined.QrCodeScanner,
                    contentDescription = "Scansiona il codice",
                    tint = if (darkTheme) bianco else bluePrincipale
                )
            }
        },
        visualTransformation = DrivingCodeVisualTransformation,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrect = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Done
        ),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = if (darkTheme) componentiBg else Color.Transparent,
            cursorColor = if (darkTheme) testoDark else Testo,
            focusedBorderColor = if (darkTheme) componentiBg else bordiCampi,
            unfocusedBorderColor = if (darkTheme) componentiBg else bordiCampi,
            errorBorderColor = errore,
            disabledTextColor = if (darkTheme) bianco else Testo,
        )
    )
}

/**
 * Draws a dash after the 5th and the 10th character of the code; the cursor keeps its place among
 * the characters of the value.
 */
internal object DrivingCodeVisualTransformation : VisualTransformation {
    /**
     * Indices in the stored text before which a dash is drawn. transformedToOriginal assumes they
     * are ascending, because the i-th dash shifts every later position by i.
     */
    private val separators = listOf(5, 10)

    /**
     * No length limit is applied here. A value longer than 13 characters is shown in full, with no
     * dash after the tenth character's group beyond the two listed.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val code = text.text
        val shown = buildString {
            // A dash is written only before an existing character at index 5 or 10, so there is
            // never a trailing dash. For example, "ABCDE" is shown as "ABCDE", and "ABCDEF" is
            // shown as "ABCDE-F".
            code.forEachIndexed { index, char ->
                if (index in separators) append('-')
                append(char)
            }
        }
        val offsetMapping = object : OffsetMapping {
            // Adds one for each dash that lies strictly before the offset. In "ABCDE-F", offset 5
            // stays 5, so the cursor sits before the dash, and offset 6 becomes 7. With a
            // 10-character code, offset 10 becomes 11, which is exactly the shown length.
            override fun originalToTransformed(offset: Int): Int =
                offset + separators.count { it < offset }

            // Subtracts one for each dash that lies before the transformed offset. In
            // "ABCDE-FGHIJ-KLM", offset 6 gives 5, and offset 12 passes both dashes (5 and 11) and
            // gives 10.
            override fun transformedToOriginal(offset: Int): Int {
                var original = offset
                separators.forEachIndexed { i, separator ->
                    // The dash before character [separator] sits at transformed index separator + i.
                    if (offset > separator + i) original--
                }
                // Clamping keeps the result within the stored text, so an offset that lands on or
                // after a dash never points past the end.
                return original.coerceIn(0, code.length)
            }
        }
        // Only the displayed text carries the dashes; editing still works on the undashed value
        // through offsetMapping.
        return TransformedText(AnnotatedString(shown), offsetMapping)
    }
}
