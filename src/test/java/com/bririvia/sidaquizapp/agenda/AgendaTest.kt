package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Job 31: the agenda shows the candidate's classroom meeting from the Realtime Database and writes the answer. */
class AgendaTest : AppTest() {
    @Test
    fun meetingIsShownAndInvitationAnswered() {
        val app = launch().loginMario()
        val now = System.currentTimeMillis() / 1000
        val sessions = tree("aula-interattiva").child("sessioni_aula")
        sessions.child("S1").setValue(meetingNode(now + 86400, invite = 0))
        app.goTo("agenda")
        app.settle(5000)
        println("AGENDA TEXTS: ${app.texts()}")
        app.screenshot(File("target/agenda.png"))
        assertTrue(app.texts().toString(), app.waitFor("Lezione segnali"))
        app.click("Lezione segnali")
        println("AGENDA DIALOG: ${app.texts()}")
        app.screenshot(File("target/agenda-dialog.png"))
        app.click("Autoscuola")
        println("AGENDA AFTER: ${app.texts()}")
        assertEquals(2L, (app.read(sessions.child("S1/meeting/lista_candidati/101")) as Number).toLong())
    }
}
