/*
 * Shows the part-selection screen for one book, taking the book and course ids from navigation
 * arguments and always giving the view-model factory an empty title.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.quiz.QuizSelectionGruppiScreen
import com.bririvia.sidaquizapp.main.quiz.viewmodel.QuizPerBookViewModel
import com.bririvia.sidaquizapp.main.quiz.viewmodel.createQuizPerBookViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

/**
 * Displays the group/part selection screen [QuizSelectionGruppiScreen] for the book
 * identified by the "idBook" argument, with an empty title.
 */
@Composable
internal fun QuizGraphQuizPerBookRoute(navController: NavHostController, entry: NavBackStackEntry) {
    // Returns without drawing when the entry carries no arguments; an absent "idBook" or "idCorso"
    // reads as 0.
    val args = entry.arguments ?: return
    val eBookIdInt = args.getInt("idBook")
    val idCorso = args.getInt("idCorso")
    val eBook = EBookItem.fromInt(eBookIdInt)
    val quizPerBookViewModelProvider = createQuizPerBookViewModel(
        bookId = eBook,
        idCorso = idCorso,
        title = ""
    )
    // Throws IllegalStateException when no store owner is in scope, because the view model must be
    // scoped to one.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // An existing instance in the owner's store is reused and the factory skipped.
    val quizPerBookViewModel = viewModel<QuizPerBookViewModel>(
        viewModelStoreOwner = owner,
        factory = quizPerBookViewModelProvider,
    )
    QuizSelectionGruppiScreen(
        quizPerBookViewModel,
        navController
    )
}
