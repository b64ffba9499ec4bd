/*
 * Opens the school chat from home's messages bell and checks both directions over the messenger
 * socket. A message the backend pushes for candidate 101 must appear on screen, and a typed
 * message must appear and also reach the backend's message store. The bell is located by its
 * position in the semantics tree and clicked through its OnClick action.
 */
package com.bririvia.sidaquizapp.agenda

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat with the driving school, opened by home's messages bell, over the messenger web socket. */
class MessengerTest : AppTest() {
    @Test
    fun chatReceivesAndSendsMessages() {
        // the device is on a network (the screen checks the active network's capabilities)
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // An empty capabilities object from newInstance is set on the active network, which is
        // enough for the screen's check.
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        val app = launchToHome()
        var bell: SemanticsNode? = null
        // The bell shows up only after some delay, so it is polled, and the node from the
        // successful try is kept for the click.
        assertTrue(app.until { bell = app.bell(); bell != null })
        // The action is invoked directly on the node because the icon has no text for a text-based
        // click to match.
        bell!!.config[SemanticsActions.OnClick].action?.invoke()
        assertTrue(app.texts().toString(), app.waitFor("Autoscuola Esempio"))
        backend.messenger.pushFromSchool(101, "Domani guida alle 10")
        assertTrue(app.texts().toString(), app.waitFor("Domani guida alle 10"))
        app.typeAndSend("Ci sarò")
        assertTrue(app.texts().toString(), app.waitFor("Ci sarò"))
        // The stored message must belong to candidate 101, carry the typed text and have a send id
        // other than s1, so an entry with id s1 does not satisfy the check.
        assertTrue(app.until { backend.state.messages.any { it.idCandidato == 101 && it.text == "Ci sarò" && it.sendId != "s1" } })
    }

    /** Home's messages bell: the tap target right of the menu in the top bar (an icon with no label); null until the bar shows it (once the school is known). */
    private fun AppDriver.bell(): SemanticsNode? {
        val clickables = nodes().filter { it.config.contains(SemanticsActions.OnClick) }
        // first throws when no BurgerMenu node exists, so this helper only works while home's top
        // bar is on screen.
        val menu = clickables.first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("BurgerMenu") == true }
        // A match must lie wholly to the right of the menu and start above the menu's bottom edge,
        // which keeps the search on the same bar; firstOrNull gives null while no such node exists
        // yet.
        return clickables.firstOrNull { it.boundsInWindow.left > menu.boundsInWindow.right && it.boundsInWindow.top < menu.boundsInWindow.bottom }
    }
}
