/*
 * Feeds a meeting-creation push to the messaging service while home is shown, then checks three
 * effects. There must be one notification titled from the message, a "!" right after the Agenda
 * label, and an agenda that opens from the notification's content intent. tipo_notifica is sent as
 * the enum entry's numeric value in string form, because RemoteMessage data holds only strings.
 */
package com.bririvia.sidaquizapp.agenda

import android.app.NotificationManager
import android.content.Context
import com.bririvia.sidaquizapp.firebase.FirebaseNotificationServices
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A meeting push message received on home is shown, marks home's Agenda button, and tapping it opens the agenda. */
class NotificationsTest : AppTest() {
    @Test
    fun meetingMessageIsShownAndOpensAgenda() {
        val app = launchToHome()
        val message = RemoteMessage.Builder("sida@fcm.googleapis.com")
            .addData("meet", "S1").addData("tipo_notifica", ENotificationAction.CREAZIONE_MEET.value.toString())
            .addData("title", "Nuova lezione").addData("body", "Sei invitato alla lezione di domani").build()
        Robolectric.buildService(FirebaseNotificationServices::class.java).create().get().onMessageReceived(message)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting the notification can lag behind onMessageReceived, so the test polls before
        // reading it.
        assertTrue(app.until { shadowOf(nm).allNotifications.isNotEmpty() })
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("Nuova lezione", shown.extras.getString("android.title"))
        // the warning badge "!" follows the Agenda button's label
        assertTrue(app.texts().toString(), app.until { app.texts().let { it.getOrNull(it.lastIndexOf("Agenda") + 1) == "!" } })
        // the user taps the notification: the system starts its intent
        app.deliver(shadowOf(shown.contentIntent).savedIntent)
        assertTrue(app.texts().toString(), app.waitFor("Non sono presenti appuntamenti"))
    }
}
