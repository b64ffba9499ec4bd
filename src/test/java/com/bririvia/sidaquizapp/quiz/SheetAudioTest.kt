package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.agenda.goTo
import com.bririvia.sidaquizapp.agenda.loginMario
import com.bririvia.sidaquizapp.agenda.screenViewModel
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer

/** Opens sheet 1 ("Segnali di pericolo 1") in the app's sheet screen and returns the screen's view model once its first quiz is shown. */
fun AppDriver.openSheet(): CompilazioneSchedaViewModel {
    goTo("quizCompilazioneScheda/1/false")
    val vm = screenViewModel(CompilazioneSchedaViewModel::class.java)
    assertTrue(until { vm.isSchedaReady && vm.getViewState(0).testoQuiz.text.isNotEmpty() })
    return vm
}

/** Job 24: question, comment and manual read aloud: GetAudio / GetAudioManual and the player given the server's audio. */
class SheetAudioTest : AppTest() {
    @Test
    fun questionCommentAndManualAreReadAloud() {
        val played = mutableListOf<String>()
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played += source.javaClass.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
            ShadowMediaPlayer.MediaInfo(1000, 0)
        }
        val app = launch().loginMario()
        val vm = app.openSheet()
        vm.getAudio(EAudioType.DOMANDA)
        assertTrue(app.until { played.size == 1 })
        vm.stopAudioReproduction()
        vm.getAudio(EAudioType.COMMENTO)
        assertTrue(app.until { played.size == 2 })
        vm.stopAudioReproduction()
        vm.playPauseAudioManual()
        assertTrue(app.until { played.size == 3 })
        assertEquals(3, played.count { it.startsWith("data:audio/mp3;base64,") })
        assertEquals(3, played.toSet().size)
    }
}
