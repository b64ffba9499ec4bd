/*
 * Builds evenly spaced scale values from 0 up to the first step at or past the highest yPoint,
 * using a quarter of that maximum, rounded up, as the step.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

import kotlin.math.ceil

class MetricaOrdinata(var distribuzione: List<PointStatFacSimili>) {
    fun calcolaMetrica(): List<Int> {
        if (this.distribuzione.isEmpty()) return emptyList()

        val min = 0

        val lisMetrica = emptyList<Int>().toMutableList()

        val max = distribuzione.maxByOrNull { it.yPoint }!!.yPoint
        val totalSection = 4
        // A max of 10 gives a step of ceil(2.5) = 3, so the values are 0, 3, 6, 9 and 12.
        val batch = ceil(((max - min) / totalSection)).toInt()

        var tmp = min - batch
        while (tmp < max) {
            tmp += batch
            lisMetrica.add(tmp)
        }
        // A max of 0 gives a step of 0 and no values, so [0, 1] is returned instead.
        return if (lisMetrica.isEmpty()) mutableListOf(0, 1) else lisMetrica
    }
}
