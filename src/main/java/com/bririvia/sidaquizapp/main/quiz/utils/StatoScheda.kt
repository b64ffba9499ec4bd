/*
 * Pairs each sheet state with the integer code kept in value.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

enum class StatoScheda(val value: Int) {
    NonFatta(0),
    Fatta(1),
    Interrotta(2)
}
