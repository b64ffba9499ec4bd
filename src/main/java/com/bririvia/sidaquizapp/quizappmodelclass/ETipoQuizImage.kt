/*
 * Marks a quiz image as answer or question; unknown codes throw.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class ETipoQuizImage(val value: Int) {
    NOT_SET(0),
    ANSWER(1),
    QUESTION(2);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
