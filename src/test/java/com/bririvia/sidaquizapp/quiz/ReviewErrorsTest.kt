package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoArgomentiList
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoArgomentoData
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.sheet.SchedeService
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 27: after a sheet with one wrong answer was sent, the review page's view model asks
 * GetRipasso for the chosen topics and keeps the review sheet (BookCache.schedaRipasso) holding
 * that one quiz.
 */
class ReviewErrorsTest : AppTest() {
    @Test
    fun theWrongAnswerComesBackAsAReviewSheet() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()
        runBlocking(Dispatchers.IO) {
            val sheet = BookCache.getSchedeByIdBook(1).first()
            val quizzes = RepositoryQuizApp.quizDbManager.getQuizBySchedaId(sheet.id)
            quizzes.forEachIndexed { i, q ->
                RepositoryQuizApp.quizDbManager.updateFromQEstatQuiz(if (i == 0) 4L else 3L, q.idQeStatQuiz!!, sheet.id)
            }
            RepositoryQuizApp.schedeDbManager.correggiScheda(sheet.id, 0, 1, 1, 1, 120, 1, "2026-12-14T10:00:00")
            QuizSeed.provide<SchedeService>("schedeService").uploadSchedeNonSincronizzate(101, 5001)
        }

        val vm = RipassoErroriViewModel(QuizSeed.provide("retrofitMobileMgr"))
        vm.ripassoArgomentiList = RipassoArgomentiList(listOf(
            RipassoArgomentoData(idArgomento = 1, isSelezionata = true),
            RipassoArgomentoData(idArgomento = 2, isSelezionata = true)))
        vm.getRipasso(0)
        app.settle(3000)

        assertFalse(vm.showRipassoErroriPopUp)
        assertEquals(1, BookCache.schedaRipasso.qz.size)
    }
}
