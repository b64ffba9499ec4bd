/*
 * Long-coded answer outcome; code 2 has no entry.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EEsitoX(val value: Long) {
    NONINIZIALIZZATO(0),
    NONSVOLTO(1),
    CORRETTO(3),
    SBAGLIATO(4),;

    /**
     * True only for CORRETTO and SBAGLIATO.
     */
    val isRisposto: Boolean
        get() {
            return this == CORRETTO || this == SBAGLIATO
        }

    companion object {
        /**
         * Unknown codes, 2 included, map to NONSVOLTO, not NONINIZIALIZZATO.
         */
        fun fromLong(value: Long) = values().find { it.value == value } ?: NONSVOLTO
    }
}
