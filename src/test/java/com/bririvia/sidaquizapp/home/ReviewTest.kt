/*
 * rate opens the review dialog from the burger menu, taps the chosen star and submits. The test
 * calls it twice in a row. Four stars start a view intent to the store page. Two stars open a
 * feedback form, and sending it makes the server record one ticket.
 */
package com.bririvia.sidaquizapp.home

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Review with 4 stars opens the store page; with 2 stars the suggestions go as a ticket (CreateTicket). */
class ReviewTest : AppTest() {
    private fun rate(app: AppDriver, stars: Int) {
        app.click("BurgerMenu")
        app.click("Recensione")
        assertTrue(app.texts().toString(), app.waitFor("Clicca le stelle"))
        // Stars are the clickable nodes whose content description contains recensioneVuota1. Index
        // stars - 1 picks the nth one, so rate(app, 4) takes the fourth.
        val star = app.nodes().filter {
            it.config.contains(SemanticsActions.OnClick) &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("recensioneVuota1") == true
        }[stars - 1]
        // The star's click action is invoked on its node directly, instead of being found by text.
        star.config[SemanticsActions.OnClick].action?.invoke()
        app.settle(500)
        app.click("Valuta")
    }

    @Test
    fun highRatingOpensStoreLowRatingSendsTicket() {
        val app = launchToHome()
        rate(app, 4)
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))

        rate(app, 2)
        assertTrue(app.texts().toString(), app.waitFor("Il tuo feedback"))
        app.click("Valuta")
        app.settle(3000)
        // Exactly one ticket is expected: the four-star round added none.
        assertEquals(1, backend.state.tickets.size)
    }
}
