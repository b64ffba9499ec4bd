package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 26 (language change): the steps of the in-sheet ChangeLanguageBlock: UpdData2 for the
 * chosen language (English, 2) stores its questions, then the code's active language changes.
 */
class SheetLanguageTest : AppTest() {
    @Test
    fun changingLanguageDownloadsAndActivatesIt() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()
        runBlocking(Dispatchers.IO) {
            val session: SessionUserRetriever = QuizSeed.provider("provideSessionUserRetrieverProvider")
            val service = ListatoService(sessionUserRetriever = session, retrofitMobileMgr = QuizSeed.provide<RetrofitMobileMgr>("retrofitMobileMgr"))
            assertFalse(service.isLinguaSavedInDatabase(session.listatoCorrente, 2))

            service.updateListatoAndSaveInDb(isMajor = false, idLinguaAttiva = 2)
            session.changeLanguage(2)

            assertTrue(service.isLinguaSavedInDatabase(session.listatoCorrente, 2))
            assertEquals(2, session.codiceAttivo.linguaAttiva)
        }
    }
}
