package com.bririvia.sidaquizapp.support

import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Base of the tests that run the program: the back-end stand-in on a free port of this machine and
 * the app in LOCALE mode pointed at it (the same setting the start command uses).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {
    lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        // Port 0 takes any free port, so the address is known only after start; that is why
        // indirizzoLocale is read from backend.baseUrl.
        backend = BackendStandIn.start(port = 0)
        AmbienteDiLavoro.indirizzoLocale = backend.baseUrl
        AmbienteDiLavoro.setAmbienteDiLavoro(EModalitaLavoro.LOCALE)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    fun launch(): AppDriver = AppDriver()

    /** Launches the app and logs the seed candidate mrossi in, up to the home screen. */
    fun launchToHome(): AppDriver {
        val app = launch()
        check(app.waitFor("Accedi")) { "no login page: ${app.texts()}" }
        // as it opens, the page fills the username from stored data (empty here): the user's
        // typing counts once that is done
        for (attempt in 1..3) {
            app.settle(1000)
            app.type("Username", "mrossi")
            app.settle(500)
            if (app.texts().contains("mrossi")) break
        }
        app.type("Password", "Patente2024")
        app.click("Accedi")
        check(app.waitFor("QR Code", 30000)) { "no home page: ${app.texts()}" }
        return app
    }
}
