/*
 * Pairs an Int icon and a course name with a no-argument callback.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

data class CourseQuizData(
    val icon: Int,
    val courseName: String,
    val onTapAction: ()-> Unit
) {

}
