/*
 * Holds Compose state for entering an activation code: the barcode field and whether the scanner
 * view is shown. Every barcode update goes through MascheraBarcodeMgr, which is built from the
 * previous field value, so new input is always masked relative to the old value.
 */
package com.bririvia.sidaquizapp.login.logincode.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.bririvia.sidaquizapp.login.logincode.MascheraBarcodeMgr

class ScannerCodeState {
    var _barcode: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val barcode: TextFieldValue get() = _barcode.value
    val goToScannerView = mutableStateOf(false)

    val isScannerOpen: Boolean get() = goToScannerView.value
    fun closeScanner() { goToScannerView.value = false }
    fun openScanner() { goToScannerView.value = true }
    fun setBarCode(value: TextFieldValue) {
        // A new manager is built on each call, so it sees the value from just before this update.
        _barcode.value = MascheraBarcodeMgr(_barcode.value).getNewTextFieldValue(value)
    }

    fun setBarCode(code: String) {
        _barcode.value = MascheraBarcodeMgr(_barcode.value).getNewTextFieldValue(code)
    }

    /**
     * Only the text, without the selection and composition that barcode carries.
     */
    val barCode: String get() = _barcode.value.text
}
