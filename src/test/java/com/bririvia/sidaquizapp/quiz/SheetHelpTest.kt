package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.agenda.loginMario
import com.bririvia.sidaquizapp.agenda.offMain
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 25: help in a sheet: dictionary popup, full-screen image, manual page (GetManPage), translation-error note (GetErrTra). */
class SheetHelpTest : AppTest() {
    @Test
    fun dictionaryImageManualAndTranslationError() {
        val app = launch().loginMario()
        offMain { RepositoryQuizApp.appSettingDbManager.setDictionaryEnabled(true) }
        val vm = app.openSheet()
        vm.getManuale()
        assertTrue(app.until { vm.openManual })
        assertTrue(vm.getManualContent(), vm.getManualContent().contains("forma triangolare"))
        // no translation error is known for the Italian text: a short notice instead of the note
        vm.getErrorPopUpData(EAudioType.RISPOSTA)
        assertTrue(app.until { vm.showToastAdvise && vm.toastContent.title == "Definizione dell'errore non disponibile." })
        // the English sheet: its statement of answer 1022 (page 5) has a translation error on the server
        vm.quizSettingsSheetLogic.performLanguageChange(ELingua.INGLESE.value)
        assertTrue(app.until { vm.quizSettingsSheetLogic.activeLanguage == ELingua.INGLESE })
        vm.swipeQuiz(4)
        assertTrue(app.until { vm.quizCorrente.currentQuizIndex == 4 })
        vm.getErrorPopUpData(EAudioType.RISPOSTA)
        assertTrue(vm.toastContent.title, app.until { vm.showGenericPopUp })
        assertEquals("Errore di traduzione", vm.popUpContent.title)
        // dictionary: the marked words of the Italian text beside the English one (page 1: "curva pericolosa")
        vm.quizSettingsSheetLogic.onShowItalianLanguage()
        val text = vm.getViewState(0).testoTradotto
        vm.createAndShowDictionaryPopUp(text.getStringAnnotations(0, text.length).first())
        assertTrue(vm.showDictionaryPopUp && vm.dictionaryPopUpContent.descrizione.startsWith("Curva che"))
        // full-screen image: a tap on the image of page 1 (question 101, image 101)
        vm.swipeQuiz(0)
        assertTrue(app.until { vm.quizCorrente.immagineQuiz.hiddenQuizImage.startsWith("http") })
        vm.blurrerImageData.let { it.enableImageFullScreen(it.urlImageToShow) }
        assertTrue(vm.urlImageToShow, vm.showImage() && vm.urlImageToShow.endsWith("/101g.jpg"))
    }
}
