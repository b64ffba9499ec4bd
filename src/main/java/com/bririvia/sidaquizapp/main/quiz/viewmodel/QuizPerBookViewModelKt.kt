/*
 * Builds a ViewModelProvider.Factory that ignores the requested class and returns a new
 * QuizPerBookViewModel for the given book and course, passing title as titleBooks.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

fun createQuizPerBookViewModel(bookId: EBookItem, idCorso: Int, title: String): ViewModelProvider.Factory{
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuizPerBookViewModel(
                idBook = bookId,
                idCorso = idCorso,
                titleBooks = title
            ) as T
        }
    }
}
