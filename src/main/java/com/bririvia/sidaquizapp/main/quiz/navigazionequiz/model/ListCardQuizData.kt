/*
 * Wraps a mutable list of quiz cards, which is empty by default.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model

data class ListCardQuizData(val list:MutableList<CardQuizData> = mutableListOf())
