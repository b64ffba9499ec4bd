package com.bririvia.sidaquizapp.login.logincode

/**
 * A code read from the Code 39 barcode printed on the activation card. Readers may hand over the
 * Code 39 start/stop character '*' and the separators of the printed form; what is left must be an
 * activation code: MascheraBarcodeMgr.CODE_LENGTH upper-case letters or digits.
 */
class Barcode39(private val rawValue: String) {

    /** The code without start/stop characters and separators. */
    val code: String
        get() = rawValue.trim().trim('*').replace("-", "").replace(" ", "")

    fun isValidCode(): Boolean =
        code.length == MascheraBarcodeMgr.CODE_LENGTH && code.all { it in 'A'..'Z' || it in '0'..'9' }
}
