/*
 * Wraps a mutable list of CourseQuizData that is empty by default, so callers can add to it.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

data class CourseQuizDataList(
    val courses: MutableList<CourseQuizData> = mutableListOf()
) {
}
