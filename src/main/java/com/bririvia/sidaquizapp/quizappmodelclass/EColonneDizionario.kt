/*
 * Numbers the dictionary columns from 0 to 4, in entry order.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EColonneDizionario(val value: Int) {
    FRASE(0),
    LIVELLO(1),
    DESCRIZIONE(2),
    FIGURA(3),
    PRIMA_COLONNA_DEFINIZIONI(4);

    companion object {
        /**
         * Any code outside 0..4 throws NoSuchElementException.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
