/*
 * Hands a new token to the messaging service once home is reached, and checks that the backend
 * stored it as RegID in account 101's device data.
 */
package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.firebase.FirebaseNotificationServices
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** A new messaging token is registered on the server (SaveNotificationData). */
class NotificationTokenTest : AppTest() {
    private fun service() = Robolectric.buildService(FirebaseNotificationServices::class.java).create().get()

    @Test
    fun newTokenIsRegisteredOnTheServer() {
        val app = launchToHome()
        service().onNewToken("fcm-token-101")
        // Three seconds are allowed for the registration to reach the backend before its state is
        // read.
        app.settle(3000)
        assertEquals("fcm-token-101", backend.state.account(101)?.device?.get("RegID"))
    }

}
