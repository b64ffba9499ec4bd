package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 37: the chat with the driving school over the messenger web socket. */
class MessengerTest : AppTest() {
    @Test
    fun chatReceivesAndSendsMessages() {
        val app = launch().loginMario()
        app.goTo("messenger")
        assertTrue(app.texts().toString(), app.waitFor("Autoscuola Esempio"))
        backend.messenger.pushFromSchool(101, "Domani guida alle 10")
        assertTrue(app.texts().toString(), app.waitFor("Domani guida alle 10"))
        app.typeAndSend("Ci sarò")
        app.settle(2000)
        println("MESSENGER TEXTS: ${app.texts()}")
        assertTrue(backend.state.messages.any { it.idCandidato == 101 && it.text == "Ci sarò" && it.sendId != "s1" })
        assertTrue(app.texts().toString(), app.texts().any { it.contains("Ci sarò") })
    }
}
