/*
 * Kinds of QR code, as a plain enum without numeric values.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EQrCodeType{
    AULA,
    VIDEO,
    WEB_VIEW,
    AUTH,
    CONNECTION,
    UNKNOWN
}
