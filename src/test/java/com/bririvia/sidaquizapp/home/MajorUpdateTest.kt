/*
 * Runs four app launches over the same backend and local database. The first stores the listato,
 * the second refuses the offer, and the third accepts it and polls the stored Italian entry until
 * its majorUpdate flag clears at verData 5. The last launch must show no offer. Each activity is
 * paused, stopped and destroyed before the next launch.
 */
package com.bririvia.sidaquizapp.home

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.support.AppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Major list update: the server's listato can no longer patch the stored version
 * (lastVerData 4 >= stored 3); when the app is opened again, home offers the update; refused with
 * "NO", it is offered again at the next opening, and "SI" wipes the quiz data and reloads it at
 * version 5; opened once more, home offers nothing.
 */
class MajorUpdateTest : AppTest() {
    @Test
    fun majorUpdateWipesAndReloadsTheListato() {
        launchToHome().controller.pause().stop().destroy()
        // Raising verData and lastVerData on the first backend listato after the first launch
        // makes the stored data outdated at the next opening.
        val listato = backend.state.listati.first()
        listato.verData = 5
        listato.lastVerData = 4
        val refused = launch()
        assertTrue(refused.texts().toString(), refused.waitFor("SI", 30000))
        refused.click("NO")
        assertTrue(refused.waitForGone("SI"))
        refused.controller.pause().stop().destroy()
        val app = launch()
        assertTrue(app.texts().toString(), app.waitFor("SI", 30000))
        app.click("SI")
        // Reads the stored entry for ids 0 and 1 on the IO dispatcher; !! throws if the entry is
        // missing.
        val italian = { runBlocking(Dispatchers.IO) { RepositoryQuizApp.linguaDbManager.getLinguaFromIdLinguaEIdListato(0, 1)!! } }
        // At most 100 waits of 300 ms, about 30 s in total, with settling skipped once majorUpdate
        // is 0.
        for (i in 1..100) if (italian().majorUpdate != 0) app.settle(300)
        assertEquals(0, italian().majorUpdate)
        assertEquals(5, italian().verData)
        assertTrue(app.texts().toString(), app.waitForRoute("main") && app.waitFor("QR Code", 30000))
        app.controller.pause().stop().destroy()
        val updated = launch()
        assertTrue(updated.texts().toString(), updated.waitFor("QR Code", 30000))
        updated.settle(5000)
        assertFalse(updated.texts().toString(), updated.texts().contains("SI"))
    }
}
