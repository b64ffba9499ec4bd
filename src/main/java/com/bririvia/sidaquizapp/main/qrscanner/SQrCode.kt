/*
 * Wraps a raw scanned string, classifying it with the same prefix and content rules as
 * QRParserManager. A null request leaves type UNKNOWN and code empty.
 */
package com.bririvia.sidaquizapp.main.qrscanner

import com.bririvia.sidaquizapp.quizappmodelclass.EQrCodeType

class SQrCode(request: String?) {
    var type: EQrCodeType = EQrCodeType.UNKNOWN
    var code: String

    init {
        if (request != null) {
            type = when {
                request.startsWith("aula") -> {EQrCodeType.AULA}
                request.startsWith("login") -> {EQrCodeType.AUTH}
                request.startsWith("connection") -> {EQrCodeType.CONNECTION}
                request.contains("/qr") -> {EQrCodeType.WEB_VIEW}
                request.contains("type=1") -> {EQrCodeType.WEB_VIEW}
                else -> {EQrCodeType.UNKNOWN}
            }
        }
        code = request ?: ""
    }

    fun isValid(): Boolean {
        // True only when code has at least one non-whitespace character.
        return code.isNotEmpty() && !code.isBlank()
    }

    fun isQrSupportedForTabQr(): Boolean {
        // The when covers every EQrCodeType case without an else, so adding a constant breaks
        // compilation here until it is handled.
        return when(type) {
            EQrCodeType.AULA, EQrCodeType.VIDEO, EQrCodeType.WEB_VIEW, EQrCodeType.AUTH, EQrCodeType.CONNECTION -> { true }
            EQrCodeType.UNKNOWN -> { false }
        }
    }
}
