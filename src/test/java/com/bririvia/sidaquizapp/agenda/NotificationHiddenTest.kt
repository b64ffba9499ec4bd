package com.bririvia.sidaquizapp.agenda

import android.app.NotificationManager
import android.content.Context
import com.bririvia.sidaquizapp.firebase.FirebaseNotificationServices
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 38: a push message received while a quiz sheet is open is stored hidden and not shown. */
class NotificationHiddenTest : AppTest() {
    @Test
    fun messageDuringSheetIsStoredHidden() {
        val app = launch().loginMario()
        app.goTo("quizCompilazioneScheda/1/false")
        assertTrue(app.route().toString(), app.route()?.startsWith("quizCompilazioneScheda") == true)
        val message = RemoteMessage.Builder("sida@fcm.googleapis.com")
            .addData("guida", "7").addData("title", "Guida confermata").addData("body", "Domani alle 10").build()
        Robolectric.buildService(FirebaseNotificationServices::class.java).create().get().onMessageReceived(message)
        app.settle(2000)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        val hidden = offMain { com.bririvia.sidaquizapp.database.RepositoryQuizApp.notificaFunzionalitaDao.elencoNotificheNascoste() }
        assertTrue(hidden.toString(), hidden.any { it.TipoNotifica == ENotificationAction.AGENDA_GUIDE.value })
    }
}
