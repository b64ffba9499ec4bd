package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.agenda.loginMario
import com.bririvia.sidaquizapp.agenda.offMain
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 26: the in-sheet settings: dictionary, auto audio and help image stored and applied, then English with the Italian text beside it. */
class SheetSettingsTest : AppTest() {
    @Test
    fun settingsChangeTheOpenSheet() {
        val app = launch().loginMario()
        val vm = app.openSheet()
        val settings = vm.quizSettingsSheetLogic
        settings.loadSettings()
        fun marks() = vm.getViewState(0).testoQuiz.let { it.getStringAnnotations(0, it.length) }
        assertTrue(marks().isEmpty())
        settings.showVocabularyOnChangeListener(true)
        assertTrue(app.until { marks().isNotEmpty() })
        settings.playingAudioOnChangeListener(true)
        assertTrue(app.until { vm.isQuizAudioPlayedAuto() })
        settings.showImageOnChangeListener(true)
        assertTrue(app.until { offMain { RepositoryQuizApp.appSettingDbManager.getAppSetting() }.showQuizHelpImage })
        settings.performLanguageChange(ELingua.INGLESE.value)
        assertTrue(app.until { settings.activeLanguage == ELingua.INGLESE && vm.getViewState(0).testoQuiz.text.startsWith("warns") })
        settings.onShowItalianLanguage()
        assertTrue(app.until { vm.getViewState(0).testoTradotto.text.startsWith("indica") })
    }
}
