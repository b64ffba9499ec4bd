/*
 * A wrong password keeps the user on the login page and shows the server's error text.
 */
package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Login's error path: a wrong password leaves the login page with the server's message under the fields. */
class LoginErrorTest : AppTest() {
    @Test
    fun wrongPasswordShownUnderFields() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.type("Username o email", "mrossi")
        app.type("Password", "Sbagliata1")
        app.click("Accedi")
        assertTrue(app.texts().toString(), app.waitFor("Username o password errati", 5000))
        // The route is still login, so nothing navigated after the failed attempt.
        assertEquals("login", app.route())
    }
}
