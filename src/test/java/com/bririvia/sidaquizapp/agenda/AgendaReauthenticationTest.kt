package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The agenda's meetings listener after PERMISSION_DENIED (firebase/listeners re-authentication). */
class AgendaReauthenticationTest : AppTest() {
    /** The meetings listener is refused (PERMISSION_DENIED), signs in with the token service's custom token and delivers the meetings. */
    @Test
    fun meetingsArriveAfterReauthentication() {
        val app = launch().loginMario()
        val now = System.currentTimeMillis() / 1000
        tree("aula-interattiva").child("sessioni_aula").child("S1").setValue(meetingNode(now + 86400, invite = 0))
        signOutFirebase("aula-interattiva")
        app.goTo("agenda")
        val vm = app.screenViewModel(com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo::class.java)
        assertTrue(app.until { vm.appuntamentiMeeting.futuri.any { it.idSessione == "S1" } })
        assertTrue(backend.state.tokens.values.any { it.kind == "firebase:aula-interattiva" })
    }
}
