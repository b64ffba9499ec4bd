/*
 * Holds the per-lesson entries and the facsimile summary that BuilderStatistiche fills in.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

data class DatiStatistiche(var argomenti: MutableList<StatisticheArgomento> = emptyList<StatisticheArgomento>().toMutableList(), var facSimili: StatisticheFacSimili = StatisticheFacSimili())
