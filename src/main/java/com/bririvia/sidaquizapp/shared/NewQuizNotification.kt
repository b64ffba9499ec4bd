/*
 * Holds a process-wide count of new quizzes; invalidate resets it to zero.
 */
package com.bririvia.sidaquizapp.shared

object NewQuizNotification {

    var newQuizNumber = 0

    fun setQuizNumber(num: Int) {
        newQuizNumber = num
    }

    fun getNumber() = newQuizNumber

    fun invalidate() {
        newQuizNumber = 0
    }
}
