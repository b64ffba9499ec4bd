/*
 * Holds the barcode field value, error display state and callbacks for code registration;
 * callbacks default to no-ops, other values to empty or false.
 */
package com.bririvia.sidaquizapp.registrazione_codice.model

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class RegistraCodiceParams(
    val barcode: TextFieldValue = TextFieldValue("", TextRange.Zero),
    val setBarcode: (TextFieldValue) -> Unit = { },
    val showError: Boolean = false,
    val errorText: String = "",
    val showScanner: () -> Unit = {},
    val registerCode: (Boolean) -> Unit = { }
)
