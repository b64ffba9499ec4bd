package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.sheet.SchedeService
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 22 (store and send): a corrected sheet is written to Room the way the correction step does
 * (SchedaDao.correggiScheda on the committed Impl), then SchedeService sends it with SaveSchede2;
 * the stand-in records the result and the sheet is marked as saved.
 */
class SaveSheetResultTest : AppTest() {
    @Test
    fun aCorrectedSheetIsStoredAndSent() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()
        val dao = RepositoryQuizApp.schedeDbManager
        runBlocking(Dispatchers.IO) {
            val sheet = BookCache.getSchedeByIdBook(1).first()
            // the correction's outcome per quiz: the first wrong (4), the others right (3)
            val quizzes = RepositoryQuizApp.quizDbManager.getQuizBySchedaId(sheet.id)
            quizzes.forEachIndexed { i, q ->
                RepositoryQuizApp.quizDbManager.updateFromQEstatQuiz(if (i == 0) 4L else 3L, q.idQeStatQuiz!!, sheet.id)
            }
            dao.correggiScheda(sheet.id, 0, 1, 1, 1, 120, 1, "2026-12-14T10:00:00")
            assertEquals(listOf(sheet.id), dao.getSchedeToSaveRemote(101, 5001).map { it.id })

            val service: SchedeService = QuizSeed.provide("schedeService")
            assertTrue(service.uploadSchedeNonSincronizzate(101, 5001).codeSucceed)

            val sent = backend.state.results.single()
            assertEquals(101, sent.idCandidato)
            assertEquals(1, sent.err)
            assertEquals(quizzes.size, sent.qz.size)
            assertEquals(120, sent.tott)
            assertTrue(dao.getSchedeToSaveRemote(101, 5001).isEmpty())
        }
    }
}
