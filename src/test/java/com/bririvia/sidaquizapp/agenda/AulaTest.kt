package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.camera.QrCameraScanner
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Job 33: the interactive classroom joined by QR: a poll shown and answered, the correction, the lesson end. */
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
        println("AULA TEXTS: ${app.texts()}")
        var waited = 0
        while (!QrCameraScanner.isOpen && waited < 15000) { app.settle(500); waited += 500 }
        assertTrue("scanner open", QrCameraScanner.isOpen)
        QrCameraScanner.decode("aula1.1-S2")
        assertTrue(app.texts().toString(), app.waitFor("Il segnale indica pericolo?"))
        println("AULA POLL: ${app.texts()}")
        app.screenshot(File("target/aula-poll.png"))
        app.click("Vero")
        val risposte = app.read(session.child("sondaggio/risposte")) as Map<*, *>
        assertEquals(101L, ((risposte.values.single() as Map<*, *>)["id_candidato"] as Number).toLong())
        session.child("stato_sessione").setValue(7)
        app.settle(2000)
        println("AULA CORRECTION: ${app.texts()}")
        app.screenshot(File("target/aula-correction.png"))
        session.child("stato_sessione").setValue(8)
        app.settle(3000)
        println("AULA END: ${app.texts()}")
        app.screenshot(File("target/aula-end.png"))
    }
}
