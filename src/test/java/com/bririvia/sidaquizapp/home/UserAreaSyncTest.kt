/*
 * A sheet is handed in after the server is stopped, so its result stays local. The test then
 * returns to home and asks the user area to synchronise. The failure message must appear and the
 * success message must not. The server is stopped only after the sheet has opened, so the sheet
 * itself still loads.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.quiz.openSheetFromHome
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Upload of results from the user area: a sheet is handed in while the server is unreachable, so it stays
 * unsent; "Sincronizza risultati" in the user area then reports the failure, not a successful
 * synchronisation.
 */
class UserAreaSyncTest : AppTest() {
    @Test
    fun syncWithTheServerUnreachableReportsTheFailure() {
        val app = launchToHome()
        app.openSheetFromHome("Quiz Difficili", "Quiz difficili", "La striscia longitudinale continua")
        // The server stops between opening the sheet and answering it. The download has already
        // happened; only the upload at hand-in fails.
        backend.stop()
        app.click("1")
        assertTrue(app.waitFor("Le cinture di sicurezza"))
        app.click("2")
        app.click("Consegna")
        assertTrue(app.texts().toString(), app.waitFor("IDONEO"))
        app.click("Esci")
        // Goes back at most four times and stops as soon as home's QR Code text is on screen.
        repeat(4) { if (!app.texts().contains("QR Code")) app.back() }
        app.click("BurgerMenu")
        app.click("Area Utente")
        assertTrue(app.texts().toString(), app.waitFor("Sincronizza risultati"))
        app.click("Sincronizza risultati")
        assertTrue(app.texts().toString(), app.waitFor("Non sei connesso ad internet", 30000))
        // The success message must be absent, not just preceded by the error.
        assertFalse(app.texts().any { it.contains("Sincronizzazione avvenuta") })
    }
}
