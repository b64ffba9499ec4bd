package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoArgomentiList
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoArgomentoData
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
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
        QuizSeed.sendExamSheetWithOneError()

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
