package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import com.bririvia.sidaquizapp.support.openExamSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Job 22 (reload): a done sheet with no repeat left (Count 4) and no local result is opened from
 * the grid: its result comes back from the server (LoadScheda2) and the sheet shows it, with the
 * comment of the wrong answer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoneSheetReloadTest : AppTest() {
    @Test
    fun aDoneSheetOutOfRepeatsReloadsItsResult() {
        val app = launchToHome()
        QuizSeed.sendExamSheetWithOneError()
        val sheet = BookCache.getSchedeByIdBook(1).first()
        runBlocking(Dispatchers.IO) {
            RepositoryQuizApp.quizDbManager.resetEsitoXQuizBySheetId(sheet.id)
            RepositoryQuizApp.schedeDbManager.correggiScheda(sheet.id, 0, 0, 0, 1, 0, 4, "")
            BookInfo().invalideAndReloadBooks()
        }
        app.openExamSheet("La modalità esercitazione", "Il triangolo con la curva verso destra")   // the vertical mode
        runBlocking(Dispatchers.IO) { assertEquals(1, RepositoryQuizApp.schedeDbManager.getSchedaById(sheet.id).errori) }
    }
}
