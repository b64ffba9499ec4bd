/*
 * Stores completion and correctness as fractions; the two getters multiply them by 100.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

data class StatisticheArgomento(var icona: String = "", var nome: String = "", var percentualeCompletamento: Float = 0.0f, var correttezza: Float = 0.0f) {
    val percentualeCompl: Float
        get() = percentualeCompletamento * 100

    val percentualeCor: Float
        get() = correttezza * 100
}
