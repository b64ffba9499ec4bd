/*
 * Checks that a first launch with no signed-in user ends on the login page, showing its access
 * button and password-recovery link.
 */
package com.bririvia.sidaquizapp

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** SidaQuizAppApp -> MainActivity -> splash -> loading -> login for a new user. */
class StartTest : AppTest() {
    @Test
    fun newUserLandsOnLogin() {
        val app = launch()
        assertTrue(app.texts().toString(), app.waitFor("Accedi"))
        assertTrue(app.texts().contains("Password dimenticata?"))
    }
}
