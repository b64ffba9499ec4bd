package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.agenda.goTo
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 36: a logged-in candidate types another code on the registraCodice page: RegisterCode gives
 * it to him on the server, the app switches to it and lists it among his codes; a code he already
 * holds is refused.
 */
class RegisterCodeTest : AppTest() {
    @Test
    fun typedCodeRegisteredAndListed() {
        val app = launchToHome()
        app.goTo("registraCodice")
        assertTrue(app.texts().toString(), app.waitFor("Registra il codice"))
        // a code he already holds is refused, with the server's reason under the field
        app.type("XXXXX", "AB7K2M9P4Q1XZ")
        app.click("Avanti")
        assertTrue(app.texts().toString(), app.waitFor("già registrato"))
        app.type("AB7K2", "AB5G2D8S3K7PE")
        app.click("Avanti")
        assertTrue(app.texts().toString(), app.waitFor("QR Code", 30000))
        assertEquals(101, backend.state.codeByString("AB5G2D8S3K7PE")?.owner)
        app.goTo("cambioCodice")
        assertTrue(app.texts().toString(), app.waitFor("AB5G2D8S3K7PE") && app.texts().any { it.contains("AB7K2M9P4Q1XZ") })
    }
}
