package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheViewModel
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 28: the statistics page's view model loads GetStats2 for the logged candidate and builds the
 * per-topic bars and the exam-sheet chart, which has data once an exam sheet was sent.
 */
class StatisticsTest : AppTest() {
    @Test
    fun statisticsShowTopicsAndTheExamChart() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()
        QuizSeed.sendExamSheetWithOneError()

        val vm = StatisticheViewModel(QuizSeed.provide("retrofitMobileMgr"))
        vm.getStatData()
        app.settle(3000)

        assertFalse(vm.loadingStatistiche)
        assertFalse(vm.showPopUpConnessione)
        assertTrue(vm.datiStatArgomentiEFacSimili.argomenti.isNotEmpty())
        assertTrue(vm.visualizzaGraficoFacSimili())
    }
}
