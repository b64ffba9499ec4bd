package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 37: the chat with the driving school over the messenger web socket. */
class MessengerTest : AppTest() {
    @Test
    fun chatReceivesAndSendsMessages() {
        val app = launch().loginMario()
        // the device is on a network (the screen checks the active network's capabilities)
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        app.goTo("messenger")
        val vm = app.screenViewModel(com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel::class.java)
        assertTrue(app.until { vm.title == "Autoscuola Esempio" })
        backend.messenger.pushFromSchool(101, "Domani guida alle 10")
        assertTrue(app.until { vm.conversationMessageDays.toString().contains("Domani guida alle 10") })
        vm.inputValue = "Ci sarò"
        vm.sendMessage()
        assertTrue(app.until { backend.state.messages.any { it.idCandidato == 101 && it.text == "Ci sarò" && it.sendId != "s1" } })
    }
}
