package com.bririvia.sidaquizapp.agenda

import android.app.NotificationManager
import android.content.Context
import com.bririvia.sidaquizapp.firebase.FirebaseNotificationServices
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 38: a meeting push message is stored, shown, marks the home's agenda badge, and its intent opens the agenda. */
class NotificationsTest : AppTest() {

    private fun service() = Robolectric.buildService(FirebaseNotificationServices::class.java).create().get()

    @Test
    fun meetingMessageIsStoredShownAndOpensAgenda() {
        val app = launch().loginMario()
        val message = RemoteMessage.Builder("sida@fcm.googleapis.com")
            .addData("meet", "S1").addData("tipo_notifica", ENotificationAction.CREAZIONE_MEET.value.toString())
            .addData("title", "Nuova lezione").addData("body", "Sei invitato alla lezione di domani").build()
        service().onMessageReceived(message)
        app.settle(2000)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("Nuova lezione", shown.extras.getString("android.title"))
        val stored = offMain { com.bririvia.sidaquizapp.database.RepositoryQuizApp.notificaFunzionalitaDao.elencoNotifiche() }
        assertTrue(stored.toString(), stored.any { it.TipoNotifica == ENotificationAction.CREAZIONE_MEET.value })
        // home badge: the home screen's view model reads the stored notification
        app.goTo("main")
        val home = app.screenViewModel(com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel::class.java)
        assertTrue(app.until { home.notificheHomepage.agenda })
        app.controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
        app.settle(3000)
        var route: String? = null
        app.activity.runOnUiThread { route = ScreenNavigation.navigateToPage.navController.currentDestination?.route }
        app.settle(200)
        assertEquals("agenda", route)
    }
}
