package com.bririvia.sidaquizapp.login

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 10: the F.A.Q button of the login page opens the FAQ page. */
class FaqTest : AppTest() {
    @Test
    fun faqOpensFromLogin() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.click("F.A.Q")
        assertTrue(app.route(), app.waitForRoute("faqPage", 5000))
        app.settle(2000)
    }
}
