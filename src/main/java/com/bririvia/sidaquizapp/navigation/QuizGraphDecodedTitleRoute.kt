/*
 * Builds the part-selection screen for one book from navigation arguments: it reads the book and
 * course ids, URL-decodes the title, passes all three to the view-model factory and shows the
 * screen with the resulting view model.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.main.quiz.QuizSelectionGruppiScreen
import com.bririvia.sidaquizapp.main.quiz.viewmodel.QuizPerBookViewModel
import com.bririvia.sidaquizapp.main.quiz.viewmodel.createQuizPerBookViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Displays the group/part selection screen [QuizSelectionGruppiScreen] for the book
 * identified by the "idBook" argument, using the URL-decoded "title" argument.
 */
@Composable
internal fun QuizGraphDecodedTitleRoute(navController: NavHostController, entry: NavBackStackEntry) {
    // With no arguments bundle nothing is drawn; a missing "idBook" or "idCorso" key reads as 0.
    val args = entry.arguments ?: return
    val eBookIdInt = args.getInt("idBook")
    val idCorso = args.getInt("idCorso")
    val eBook = EBookItem.fromInt(eBookIdInt)
    // Stays empty when the decode block does not assign it; a title such as "Storia%20antica"
    // becomes "Storia antica".
    var title = ""
    CodeUtils.traceAnyExceptionMain("decodeTitle") {
        title = URLDecoder.decode(
            args.getString("title", ""),
            StandardCharsets.UTF_8.toString()
        )
    }
    val quizPerBookViewModelProvider = createQuizPerBookViewModel(
        bookId = eBook,
        idCorso = idCorso,
        title = title
    )
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory is used only when the owner's store holds no instance yet, so a later
    // recomposition keeps the first title.
    val quizPerBookViewModel = viewModel<QuizPerBookViewModel>(
        viewModelStoreOwner = owner,
        factory = quizPerBookViewModelProvider,
    )
    QuizSelectionGruppiScreen(
        quizPerBookViewModel,
        navController
    )
}
