/*
 * Checks the agenda end to end: an invited meeting is listed, a meeting for someone else is not,
 * and an answer is written back to the database and shown.
 */
package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Home's Agenda lists the candidate's classroom meeting from the Realtime Database (not
 * one he is not invited to); answering the invitation in the participation dialog writes
 * lista_candidati/{IDCandidato} and the meeting shows the answer.
 */
class AgendaTest : AppTest() {
    @Test
    fun meetingIsShownAndInvitationAnswered() {
        val app = launchToHome()
        val now = System.currentTimeMillis() / 1000
        val sessions = tree("aula-interattiva").child("sessioni_aula")
        sessions.child("S1").setValue(meetingNode(now + 86400, invite = 0))
        // This meeting lists only another candidate, so its "altri" description must never appear.
        sessions.child("OTHER").setValue(meetingNode(now + 86400, invite = null, descrizione = "altri"))
        app.click("Agenda")
        assertTrue(app.texts().toString(), app.waitFor("Lezione segnali"))
        assertFalse(app.texts().toString(), app.texts().any { it.contains("altri") })
        app.click("Conferma la presenza")
        // Picking Autoscuola in the participation dialog is the answer whose stored value is
        // checked below.
        app.click("Autoscuola")
        assertTrue(app.texts().toString(), app.waitFor("In autoscuola"))
        // The database returns whole numbers as Long, so both sides are compared as Long.
        assertEquals(EMeetingResponse.AUTOSCUOLA.value.toLong(), (app.read(sessions.child("S1/meeting/lista_candidati/101")) as Number).toLong())
    }
}
