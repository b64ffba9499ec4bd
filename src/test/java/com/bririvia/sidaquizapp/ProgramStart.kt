package com.bririvia.sidaquizapp

import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.stubs.backend.BackendStandIn
import com.bririvia.sidaquizapp.support.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (the README's start command): the back-end stand-in on this
 * machine, the app in LOCALE mode pointed at it, SidaQuizAppApp + MainActivity launched; once the
 * app has left the splash and loading pages, the texts of its first page are printed and a screenshot
 * is saved to target/screenshot.png.
 * It does the host's part only: no journey, no assertions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProgramStart {
    @Test
    fun start() {
        val backend = BackendStandIn.start(port = Integer.getInteger("quizapp.port", BackendStandIn.DEFAULT_PORT))
        try {
            AmbienteDiLavoro.indirizzoLocale = backend.baseUrl
            AmbienteDiLavoro.setAmbienteDiLavoro(EModalitaLavoro.LOCALE)
            val app = AppDriver()
            // the first page is the one after the splash and loading routes (none before the first composition),
            // once the loading page has faded out
            val limit = Integer.getInteger("quizapp.settleMillis", 60000).toLong()
            var waited = 0L
            // runCatching turns a failing route() into null, which counts as not started yet. With
            // the default 60000 ms limit, the loop runs at most 300 rounds of 200 ms.
            while (waited < limit && runCatching { app.route() }.getOrNull().let { it == null || it.startsWith("splashPage") || it.startsWith("inizializzazioneApp") }) {
                app.settle(200)
                waited += 200
            }
            app.waitForGone("Caricamento")
            println("--- texts on screen ---")
            app.texts().forEach { println(it) }
            app.screenshot(File("target/screenshot.png"))
            println("screenshot: target/screenshot.png")
        } finally {
            backend.stop()
        }
    }
}
