/*
 * Classifies a scanned QR string by its prefix or content and, for the aula, login and connection
 * kinds, splits out a version and a node id. getQrParams first calls getQrType, then parses
 * version and node id only for those three types, returning them in a QrAuthParams whose defaults
 * remain otherwise.
 */
package com.bririvia.sidaquizapp.main.qrscanner

import com.bririvia.sidaquizapp.main.aulainterattiva.utils.VersionFunctionality
import com.bririvia.sidaquizapp.quizappmodelclass.EQrCodeType

class QRParserManager(private val qrCodeString: String) {
    private fun getQrType(): EQrCodeType {
        return when {
            qrCodeString.startsWith("aula") -> { EQrCodeType.AULA }
            qrCodeString.startsWith("login") -> { EQrCodeType.AUTH }
            qrCodeString.startsWith("connection") -> { EQrCodeType.CONNECTION }
            // Prefix checks run first, so a string such as "aula…/qr" counts as AULA, not
            // WEB_VIEW.
            qrCodeString.contains("/qr") -> { EQrCodeType.WEB_VIEW }
            qrCodeString.contains("type=1") -> { EQrCodeType.WEB_VIEW }
            else -> {
                EQrCodeType.UNKNOWN
            }
        }
    }

    fun getQrParams(): QrAuthParams {
        val result = QrAuthParams()

        result.qrCodeType = getQrType()
        arrayOf(EQrCodeType.AULA, EQrCodeType.AUTH, EQrCodeType.CONNECTION,).toList().let { typeWithVersion ->
            if (typeWithVersion.contains(result.qrCodeType)) {
                // For "login12-abc" this gives startVerIndex 5 and dashIndex 7, so version is
                // built from "12" and nodeId is "-abc", dash included.
                val startVerIndex = qrCodeString.indexOfFirst { it.isDigit() }
                val dashIndex = qrCodeString.indexOf('-')
                // With no digit, no dash, or the first dash before the first digit, version and
                // nodeId keep their defaults.
                if (startVerIndex != -1 && dashIndex != -1 && dashIndex > startVerIndex) {
                    result.version = VersionFunctionality(qrCodeString.substring(startVerIndex, dashIndex))
                    result.nodeId = qrCodeString.substring(dashIndex)
                }
            }
        }

        return result
    }
}
