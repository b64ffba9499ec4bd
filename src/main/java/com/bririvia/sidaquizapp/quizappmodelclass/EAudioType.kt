/*
 * Maps integer codes to audio types.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EAudioType(val value: Int) {
    DOMANDA(1),
    RISPOSTA(2),
    COMMENTO(3),
    MANUAL(3);

    companion object {
        /**
         * Takes the first match, so 3 returns COMMENTO, never MANUAL; an unknown code throws
         * NoSuchElementException.
         */
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
