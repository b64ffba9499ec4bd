package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 14: drawer -> Lingua -> English: the English quizzes are stored and become the code's active language. */
class LanguageTest : AppTest() {
    @Test
    fun choosingEnglishMakesItActive() {
        val app = launchToHome()
        app.click("BurgerMenu")
        app.click("Lingua")
        assertTrue(app.texts().toString(), app.waitFor("English"))
        app.click("English")
        app.settle(5000)
        val session: SessionUserRetriever = QuizSeed.provider("provideSessionUserRetrieverProvider")
        assertEquals(app.texts().toString(), 2, session.codiceAttivo.linguaAttiva)
        val service = ListatoService(sessionUserRetriever = session, retrofitMobileMgr = QuizSeed.provide("retrofitMobileMgr"))
        assertTrue(runBlocking(Dispatchers.IO) { service.isLinguaSavedInDatabase(session.listatoCorrente, 2) })
    }
}
