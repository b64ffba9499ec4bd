/*
 * Maps the numeric login error codes 0 through 8 to named cases.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

enum class EApplicationErrorLogin(val value: Long) {
    LOGIN_SUCCESS(0),
    CREDENZIALI_INCOMPLETE(1),
    CREDENZIALI_ERRATE(2),
    CANDIDATO_NON_ATTIVO(3),
    CANDIDATO_RIMOSSO(4),
    CANDIDATO_ESISTENTE_STESSA_MAIL(5),
    METODO_ACCESSO_GIA_ESISTENTE(6),
    TOKEN_MISMATCH(7),
    CANDIDATO_CON_USERNAME(8);

    companion object {
        /**
         * Linear search by code; an unmatched value, such as 9, falls back to LOGIN_SUCCESS.
         */
        fun fromLong(value: Long) = entries.firstOrNull { it.value == value } ?: LOGIN_SUCCESS
    }
}
