/*
 * Builds a ViewModelProvider.Factory that ignores the requested class and returns a new
 * QuizDetailViewModel for the given book, course and group, cast unchecked to T.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

fun createQuizDetailViewModel(
    bookId: EBookItem,
    idCorso: Int,
    idGruppo: Int): ViewModelProvider.Factory{
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuizDetailViewModel(
                idBook = bookId,
                idCorso = idCorso,
                idGruppo = idGruppo
            ) as T
        }
    }
}
