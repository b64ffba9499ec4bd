/*
 * Checks that a push arriving while a quiz sheet is open is held back instead of posted, and is
 * posted once the alarm set for it fires. The test first reaches the agenda through a deep link
 * and returns home, then opens a sheet. It feeds a message to a freshly built messaging service
 * and asserts that no notification exists. After leaving the sheet it finds the scheduled alarm
 * whose intent has hidden=true and passes that intent to the receiver by hand. Native graphics
 * mode applies to the whole class.
 */
package com.bririvia.sidaquizapp.agenda

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bririvia.sidaquizapp.firebase.FirebaseNotificationServices
import com.bririvia.sidaquizapp.notification.LocalNotificationReceiver
import com.bririvia.sidaquizapp.quiz.openSheetFromHome
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A push message received while a quiz sheet is open, also after a link opened the agenda, is not shown then; it shows once the sheet is left. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationHiddenTest : AppTest() {
    @Test
    fun messageDuringSheetIsShownAfterIt() {
        val context = RuntimeEnvironment.getApplication()
        val app = launchToHome()
        // a link opened the agenda before, and the user went back to home
        app.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("quizapp://agenda")))
        assertTrue(app.texts().toString(), app.waitFor("Non sono presenti appuntamenti"))
        app.back()
        app.openSheetFromHome()
        val message = RemoteMessage.Builder("sida@fcm.googleapis.com")
            .addData("guida", "7").addData("title", "Guida confermata").addData("body", "Domani alle 10").build()
        // The service is built and created through Robolectric so that it goes through its normal
        // creation before the message is handed in.
        Robolectric.buildService(FirebaseNotificationServices::class.java).create().get().onMessageReceived(message)
        app.settle(2000)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Even after two seconds of settling nothing has been posted, which is the held-back case.
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        app.back()
        // The disappearance of the sheet's question text confirms that the sheet was left.
        assertTrue(app.texts().toString(), app.waitForGone("indica una curva pericolosa a destra"))
        // the alarm the app set for the held-back message goes off
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Polled because the alarm may be set only after the sheet closes; only alarms whose saved
        // intent has hidden set to true count.
        assertTrue(app.until { alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.getBooleanExtra("hidden", false) } })
        val alarm = alarms.scheduledAlarms.first { shadowOf(it.operation).savedIntent.getBooleanExtra("hidden", false) }
        // The alarm is fired by hand: its saved intent goes straight to a new receiver instance.
        LocalNotificationReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        app.settle(500)
        // single fails if the held-back message produced more than one notification.
        assertEquals("Guida confermata", shadowOf(nm).allNotifications.single().extras.getString("android.title"))
    }
}
