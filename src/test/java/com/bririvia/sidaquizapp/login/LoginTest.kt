/*
 * Logs in by username and password and waits for the main route. It then reads Room to confirm
 * that the candidate's id and the sheets were stored during loading.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Log in with username and password from the login page (by e-mail: SelezioneCodiceTest).
 * secured/Login2, then the loading page synchronises (AccountSynchronization), downloads the data
 * (UpdData2, UpdSchede2, media, skin) and opens home.
 */
class LoginTest : AppTest() {
    @Test
    fun usernameLoginReachesHome() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.type("Username o email", "mrossi")
        app.type("Password", "Patente2024")
        app.click("Accedi")
        assertTrue(app.route(), app.waitForRoute("main"))
        // stored in Room on the way: the candidate (AccountSynchronization) and the sheets (UpdSchede2)
        var stored: Pair<Int?, Boolean>? = null
        // Room rejects queries on the main thread by default, so they run on a new thread and join
        // waits for its result.
        kotlin.concurrent.thread {
            stored = RepositoryQuizApp.candidatoDbManager.getInfoCandidato()?.IDCandidato to RepositoryQuizApp.schedeDbManager.isSchedeExists()
        }.join()
        // Candidate 101 is stored and isSchedeExists is true.
        assertEquals(101 to true, stored)
    }
}
