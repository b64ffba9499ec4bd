/*
 * Holds the facsimile averages and the point list; isNotEmpty checks only the points, ignoring
 * both averages.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

data class StatisticheFacSimili(var mediaErrori50Error: Int = 0, var erroriTotali: Int = 0, var yPuntiFacSimili: MutableList<PointStatFacSimili> = emptyList<PointStatFacSimili>().toMutableList()){
    fun isNotEmpty(): Boolean {
        return yPuntiFacSimili.isNotEmpty()
    }
}
