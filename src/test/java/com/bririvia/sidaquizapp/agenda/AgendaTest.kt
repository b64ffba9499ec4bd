package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 31: the agenda route loads the candidate's classroom meeting from the Realtime Database
 * (RealtimeMeetingRepository) and answering the invitation writes lista_candidati/{IDCandidato}.
 * Driven through the screen's view model (the calls its meeting item and participation dialog make).
 */
class AgendaTest : AppTest() {
    @Test
    fun meetingIsShownAndInvitationAnswered() {
        val app = launch().loginMario()
        val now = System.currentTimeMillis() / 1000
        val sessions = tree("aula-interattiva").child("sessioni_aula")
        sessions.child("S1").setValue(meetingNode(now + 86400, invite = 0))
        sessions.child("OTHER").setValue(meetingNode(now + 86400, invite = null, descrizione = "altri"))
        app.goTo("agenda")
        val vm = app.screenViewModel(AgendaViewModelExNovo::class.java)
        assertTrue(app.until { vm.appuntamentiMeeting.futuri.any { it.idSessione == "S1" } })
        assertEquals(listOf("S1"), vm.appuntamentiMeeting.futuri.map { it.idSessione })
        vm.setNodoCorrenteAndOpenPopUp("S1")
        vm.sendInviteStatus(EMeetingResponse.AUTOSCUOLA)
        app.settle(1000)
        assertEquals(EMeetingResponse.AUTOSCUOLA.value.toLong(), (app.read(sessions.child("S1/meeting/lista_candidati/101")) as Number).toLong())
    }
}
