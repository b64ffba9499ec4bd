package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaViewModel
import com.bririvia.sidaquizapp.main.aulainterattiva.RispondiAlQuizRef
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 33: the interactive classroom joined by its QR code: stato_sessione 3 shows the poll and the
 * answer is written, 7 shows the correction, 8 ends the lesson and leaves. Driven through the
 * screen's view model (the scanner's decoded text and the poll buttons call it).
 */
class AulaTest : AppTest() {
    @Test
    fun pollAnsweredCorrectedAndLessonEnds() {
        val app = launch().loginMario()
        val session = tree("aula-interattiva").child("sessioni_aula").child("-S2")
        session.setValue(meetingNode(System.currentTimeMillis() / 1000, invite = null, statoSessione = 3) + mapOf(
            "sondaggio" to mapOf("testo_domanda" to "IT: Il segnale indica pericolo?", "idx_risposta_corretta" to 1,
                "possibili_risposte" to mapOf("testo_risposte" to "", "tipo_risposta" to 0)),
        ))
        app.goTo("aula")
        val vm = app.screenViewModel(AulaInterattivaViewModel::class.java)
        app.settle(2000)
        assertTrue(vm.isQrSupported("aula1.1-S2"))
        assertTrue(app.until { vm.showStatoSondaggio() })
        RispondiAlQuizRef(vm).invoke(true)
        assertTrue(app.until { (app.read(session.child("sondaggio/risposte")) as? Map<*, *>)?.isNotEmpty() == true })
        val risposte = app.read(session.child("sondaggio/risposte")) as Map<*, *>
        assertEquals(101L, ((risposte.values.single() as Map<*, *>)["id_candidato"] as Number).toLong())
        val beforeCorrection = vm.buttonStatoRisposte
        session.child("stato_sessione").setValue(7)
        assertTrue(app.until { vm.buttonStatoRisposte !== beforeCorrection })
        // the answer given (true, the first button) is not the right one (index 1): marked wrong
        assertEquals(com.bririvia.sidaquizapp.main.quiz.model.StatoPulsante.Sbagliato, vm.buttonStatoRisposte.firstButtonState)
        session.child("stato_sessione").setValue(8)
        assertTrue(app.until { app.route()?.startsWith("aula") != true })
        assertTrue(offMain { com.bririvia.sidaquizapp.database.RepositoryQuizApp.appSettingDbManager.getAppSetting().idSessione }.isNullOrEmpty())
    }
}
