/*
 * Declares quiz page navigation: the plain steps and the searches for unanswered pages may return
 * null, while the combined and go-to methods always return an index.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

interface IndexQuizManagerItf {
    fun nextIndex(currentIndex: Int) : Int?
    fun previousIndex(currentIndex: Int) : Int?
    fun nextWithoutReplyIndex(startIndex: Int) : Int?
    fun previousWithoutReplyIndex(startIndex: Int) : Int?
    fun goToOrFirstWithoutReplyQuizOrFirstQuiz(startIndex: Int):Int
    fun nextWithoutReplyOrNextIndex(startIndex:Int) : Int
    fun previousWithoutReplyOrPreviousIndex(startIndex:Int) : Int
}
