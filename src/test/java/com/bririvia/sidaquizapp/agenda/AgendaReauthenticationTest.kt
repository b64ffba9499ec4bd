/*
 * Checks that the agenda recovers from a signed-out Firebase session by getting a fresh custom
 * token from the back-end.
 */
package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The agenda after an expired Firebase session: the agenda's meetings listener is refused (PERMISSION_DENIED), signs in with the token service's custom token and the agenda lists the meeting. */
class AgendaReauthenticationTest : AppTest() {
    @Test
    fun meetingsArriveAfterReauthentication() {
        val app = launchToHome()
        val now = System.currentTimeMillis() / 1000
        // Seeded before the sign-out, because writing needs the session that tree opens; the
        // meeting starts one day ahead.
        tree("aula-interattiva").child("sessioni_aula").child("S1").setValue(meetingNode(now + 86400, invite = 0))
        signOutFirebase("aula-interattiva")
        app.click("Agenda")
        assertTrue(app.texts().toString(), app.waitFor("Lezione segnali", 20000))
        // A firebase:aula-interattiva token in the back-end's state shows the meeting arrived
        // after a new sign-in, not over the old session.
        assertTrue(backend.state.tokens.values.any { it.kind == "firebase:aula-interattiva" })
    }
}
