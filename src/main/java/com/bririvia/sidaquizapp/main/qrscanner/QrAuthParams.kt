/*
 * Holds getQrParams' result; the UNKNOWN type, default version and empty nodeId remain whenever
 * parsing finds no version.
 */
package com.bririvia.sidaquizapp.main.qrscanner

import com.bririvia.sidaquizapp.main.aulainterattiva.utils.VersionFunctionality
import com.bririvia.sidaquizapp.quizappmodelclass.EQrCodeType

data class QrAuthParams(
    var qrCodeType: EQrCodeType = EQrCodeType.UNKNOWN,
    var version: VersionFunctionality = VersionFunctionality(),
    var nodeId: String = ""
)
