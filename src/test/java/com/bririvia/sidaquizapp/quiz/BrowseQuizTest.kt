package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 21: after mrossi's login and loading, the book -> course -> group -> sheet tree the quiz
 * pages read (BookCache, filled from Room by BookInfo) holds the stand-in's listato.
 */
class BrowseQuizTest : AppTest() {
    @Test
    fun booksCoursesGroupsAndSheetsComeFromTheLoadedData() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()

        assertEquals(listOf("Teoria"), BookCache.getListaCorsiPerBook(0).map { it.name })
        val groups = BookCache.getGruppiByCorso(0, 0).gruppo
        assertEquals(listOf("Segnali di pericolo", "Norme di comportamento"), groups.map { it.name })
        val sheet = BookCache.getGruppiByBookCorsoGruppo(0, 0, 1)!!.schedeList.single()
        assertEquals(0, sheet.fatta)
        assertEquals(2, BookCache.getSchedeByIdBook(1).size)
    }
}
