package com.bririvia.sidaquizapp.main.quiz.utils

/**
 * Implementations move between quizzes by index; the calls suspend while any animation runs.
 */
interface QuizNavigatorItf {
    suspend fun previousQuiz()
    suspend fun nextQuiz()

    suspend fun previousWithoutReplyIndex()
    suspend fun nextWithoutReplyIndex()

    suspend fun goToQuiz(index: Int)
    suspend fun getCurrentIndex(): Int

    /**
     * Navigate to the first quiz without reply
     * @return the target index, or null if it is already the current one
     */
    suspend fun goToFirstWithoutReplyQuiz(): Int?
}
