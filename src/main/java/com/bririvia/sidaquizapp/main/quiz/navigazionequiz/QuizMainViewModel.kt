/*
 * Builds the quiz home screen's list of book cards and turns a tap on a card into a navigation
 * event. onAppearing runs on the IO dispatcher. It raises isLoading, reloads books through
 * BookInfo, downloads sheets when the manager says it is due, and then calls loadBook, which
 * rebuilds bookList from BookCache counts and progress. Each card's tap goes through
 * navigateToBook, which is guarded by preventMultipleClickBook. That method resolves the book id,
 * kid and counts and asks QuizNavigationManager for a route before navigating and logging the tap
 * to Analytics.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.PreventMultipleClick
import com.bririvia.sidaquizapp.codeutils.isNotEmptySuspend
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model.CardQuizData
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model.ListCardQuizData
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.NewQuizNotification
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager
import com.bririvia.sidaquizapp.ui.theme.argomentoColor
import com.bririvia.sidaquizapp.ui.theme.quizDifficiliColor
import com.bririvia.sidaquizapp.ui.theme.quizFacSimiliColor
import com.bririvia.sidaquizapp.ui.theme.testoDark
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class QuizMainViewModel @Inject constructor(
    private val sheetComunicatorManager: SheetComunicatorManager,
    private val sessionUserRetriever: SessionUserRetriever,
    private val appSettingDao: AppSettingDao,
) : ViewModelNavigation() {

    // states

    var isLoading by mutableStateOf(false)

    /**
     * Assigned as a whole new ListCardQuizData in loadBook rather than changed in place, so the
     * Compose state sees each rebuild.
     */
    var bookList by mutableStateOf(
        ListCardQuizData()
    )

    /**
     * A single instance serves the onTapCard of every card, so all six cards share the same guard.
     */
    private val preventMultipleClickBook = PreventMultipleClick()

    fun onAppearing(
        isDarkMode : Boolean
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Set before the reload and download and cleared only after loadBook, so loading covers
        // the whole sequence.
        isLoading = true
        BookInfo().invalideAndReloadBooksIfEmpty()
        // The download is wrapped so its exceptions go through CodeUtils.traceAnyException under
        // the tag downloadSheets.
        CodeUtils.traceAnyException(
            tag = "downloadSheets"
        ) {
            // Downloads only when the manager reports it is time, passing the app version stored
            // in settings.
            if (sheetComunicatorManager.isTimeToDownloadSheets())
                sheetComunicatorManager.downloadSheets(appSettingDao.appVersion)
        }
        // Runs after the reload and download so the cards read counts and progress from the
        // refreshed BookCache.
        loadBook(isDarkMode)
        isLoading = false
    }

    private fun loadBook(
        isDarkMode: Boolean
    ) {

        // There are six cards in a fixed order. The first four show their sheet count and progress
        // from BookCache. RipassoErrori and Statistiche show fixed text and progress -1f instead.
        // Only the autoscuola card carries a notification count, from
        // NewQuizNotification.newQuizNumber, and only it switches its icon and progress color with
        // isDarkMode.
        val items = arrayOf(
            CardQuizData(
                nomeBook = ScreenQuiz.QuizPerArgomento.title,
                icon = R.drawable.ic_argomento,
                numeroSchede = "${BookCache.numeroSchedeArgomento} schede",
                progress =  BookCache.getProgressSchedeArgomento(),
                colorProgress = argomentoColor,
                notifications = 0,
                onTapCard = {
                    navigateToBook(ScreenQuiz.QuizPerArgomento)
                },
            ),
            CardQuizData(
                nomeBook = ScreenQuiz.QuizDifficili.title,
                icon = R.drawable.ic_quiz_difficili,
                numeroSchede = "${BookCache.numeroSchedeDifficili} schede",
                progress =  BookCache.getProgressSchedeDifficili(),
                colorProgress = quizDifficiliColor,
                notifications = 0,
                onTapCard = {
                    navigateToBook(ScreenQuiz.QuizDifficili)
                }
            ),
            CardQuizData(
                nomeBook = ScreenQuiz.QuizAutodcuola.title,
                icon = if (isDarkMode) R.drawable.ic_quiz_autoscuola_dark else  R.drawable.ic_quiz_autoscuola,
                numeroSchede = "${BookCache.numeroSchedeAutoscuola} schede",
                progress =  BookCache.getProgressSchedeAutoscuola(),
                colorProgress = if (isDarkMode) testoDark else Color.Black,
                notifications = NewQuizNotification.newQuizNumber,
                onTapCard = {
                    navigateToBook(ScreenQuiz.QuizAutodcuola)
                }
            ),
            CardQuizData(
                nomeBook = ScreenQuiz.QuizFacSimili.title,
                icon = R.drawable.ic_fac_simili_default,
                numeroSchede = "${BookCache.numeroSchedeFacSimili} schede",
                progress =  BookCache.getProgressSchedeFacsimili(),
                colorProgress = quizFacSimiliColor,
                notifications = 0,
                onTapCard = {
                    navigateToBook(ScreenQuiz.QuizFacSimili)
                }
            ),

            CardQuizData(
                nomeBook = ScreenQuiz.RipassoErrori.title,
                icon = R.drawable.ic_ripasso_errori,
                numeroSchede = "Genera le schede per il ripasso",
                progress = -1f,
                colorProgress = Color.Black,
                notifications = 0,
                onTapCard = {
                    navigateToBook(ScreenQuiz.RipassoErrori)
                },
            ),
            CardQuizData(
                nomeBook = ScreenQuiz.Statistiche.title,
                icon = R.drawable.ic_statistiche,
                numeroSchede = "Statistiche dei quiz svolti",
                progress = -1f,
                colorProgress = Color.Black,
                notifications = 0,
                onTapCard = {
                    navigateToBook(ScreenQuiz.Statistiche)
                }
            )
        )
        // Wraps a mutable copy of the array in a fresh ListCardQuizData so the state assignment
        // triggers recomposition.
        bookList = ListCardQuizData(
            items.toMutableList()
        )
    }

    private fun navigateToBook(
        destination: ScreenQuiz
    ) {
        // The body runs only when the shared click guard lets this tap through.
        preventMultipleClickBook.invoke {

            LogManager.d("navigateToBook","${destination.eBookItem}")

            // Launched as a separate coroutine, so the guarded block returns before the route is
            // computed.
            viewModelScope.launch(Dispatchers.IO) {

                // Opening the school quiz book clears the pending new-quiz notification, which the
                // autoscuola card reads on the next loadBook.
                if (destination.eBookItem == EBookItem.SCHOOL_QUIZ) {
                    // At this point we show to user non viewed schools quiz
                    NewQuizNotification.invalidate()
                }

                // RIPASSO looks up its sheets and courses under ARGOMENTO's id. For example,
                // tapping RipassoErrori counts ARGOMENTO's schede and corsi, while destination
                // itself stays RipassoErrori for the routing rules.
                val eBookItem = if (destination.eBookItem  ==  EBookItem.RIPASSO)
                    EBookItem.ARGOMENTO
                else
                    destination.eBookItem

                val idBook = eBookItem.value

                // Falls back to EKid.AB.value when the current listato has no kid.
                val kid = sessionUserRetriever.listatoCorrente.kid ?: EKid.AB.value
                val numeroSchede = BookCache.getSchedeByIdBook(idBook).size

                val destinationRoute = QuizNavigationManager(
                    destination = destination,
                    kid = kid,
                    numeroSchede = numeroSchede,
                    numeroCorsi = BookCache.getListaCorsiPerBook(idBook).size,
                    codiceNonCollegato = sessionUserRetriever.candidatoLoggato.nessunCodiceCollegato()
                ).getDestinationRoute()

                // Navigation happens only when the manager produced a non-empty route.
                destinationRoute.isNotEmptySuspend {
                    navigateTo(it)
                }

                // Logs the tapped book's own eBookItem, so a RIPASSO tap is recorded as RIPASSO,
                // not ARGOMENTO.
                Analytics.logTapHomeButton(destination.eBookItem)
            }
        }
    }
}
