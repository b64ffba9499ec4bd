/*
 * Two dictionary levels: SPENTO at -1 and ATTIVO at 99.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class ELivelloDizionario(val value: Int) {
    SPENTO(-1),
    ATTIVO(99);

    companion object {
        /**
         * Any other code throws NoSuchElementException.
         */
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
