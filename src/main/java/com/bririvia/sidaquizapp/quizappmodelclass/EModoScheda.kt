/*
 * Sheet mode codes; fromInt throws NoSuchElementException for any value but 0 or 1.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

// modo della scheda singlemode, doublemode
enum class EModoScheda(val value: Int) {
    DOUBLEMODE(0),
    SINGLEMODE(1);

    companion object {
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
