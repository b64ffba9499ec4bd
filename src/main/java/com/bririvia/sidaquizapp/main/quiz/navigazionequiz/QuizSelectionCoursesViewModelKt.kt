/*
 * Builds a ViewModelProvider.Factory that passes the given book id and kid into a new
 * QuizSelectionCoursesViewModel, whatever model class is requested.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun createQuizSelectionCoursesViewModel(bookId:Int,kid:Int): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuizSelectionCoursesViewModel(bookId,kid) as T
        }
    }
}
