/*
 * Email operations with display titles, looked up by position.
 */
package com.bririvia.sidaquizapp.login.registration.model

enum class EmailOperationType(val title: String) {
    REGISTRAZIONE(title = "Registrazione"),
    CAMBIO_PASSWORD(title = "Cambio password"),
    CANCELLAZIONE_ACCOUNT(title = "Cancellazione account");

    companion object {
        /**
         * A null or out-of-range index falls back to REGISTRAZIONE, so both 5 and -1 give it.
         */
        fun fromIndex(index: Int?): EmailOperationType {
            val emailOperationType =
                entries.getOrNull(index ?: REGISTRAZIONE.ordinal)
            return emailOperationType ?: REGISTRAZIONE
        }
    }
}
