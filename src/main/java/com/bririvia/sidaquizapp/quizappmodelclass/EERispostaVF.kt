/*
 * Codes true and false answers as 1 and 2; fromInt throws for any other value.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EERispostaVF(val value: Int) {
    VERO(1),
    FALSO(2);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
