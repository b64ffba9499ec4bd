/*
 * Meeting state coded 0, 1 and 2 in entry order.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EMeetingIsRunning(val value: Int) {
    NON_INIZIATO(0),
    INIZIATO(1),
    TERMINATO(2);

    companion object {
        /**
         * Any other code throws NoSuchElementException.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
