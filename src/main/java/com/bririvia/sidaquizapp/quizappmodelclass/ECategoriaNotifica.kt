/*
 * Integer codes 0 to 4 for notification categories.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class ECategoriaNotifica(val value: Int) {
    NONE(0),
    AGENDA(1),
    AULA(2),
    MESSENGER(3),
    QUIZ(4);

    companion object {
        /**
         * Unknown codes such as 9 give NONE, not an exception.
         */
        fun fromInt(value: Int) = values().find { it.value == value } ?: NONE
    }
}
