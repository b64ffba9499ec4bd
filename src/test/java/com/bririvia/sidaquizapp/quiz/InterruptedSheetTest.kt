package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 29 (the data it rests on): a sheet whose first answer was given (setPrecorrezione, Fatta=2)
 * is found by the committed SchedaDao_Impl query on the real Room database and offered by
 * BookCache.schedeInterrotte, which the home page's resume popup reads.
 */
class InterruptedSheetTest : AppTest() {
    @Test
    fun aStartedSheetIsOfferedForResuming() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()
        val dao = RepositoryQuizApp.schedeDbManager
        runBlocking(Dispatchers.IO) {
            assertTrue(dao.getSchedeInterrotte().isEmpty())
            val id = BookCache.getSchedeByIdBook(0).first().id
            dao.setPrecorrezione(id, 2, "2026-12-14T10:00:00")
            assertEquals(listOf(id), dao.getSchedeInterrotte().map { it.id })
            BookInfo().invalideAndReloadBooks()
            assertEquals(listOf(id), BookCache.schedeInterrotte.map { it.id })
        }
    }
}
