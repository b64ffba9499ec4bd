/*
 * Receives Firebase Cloud Messaging events: new registration tokens and incoming push messages.
 * Each push message is turned into a NotificaQuizApp by handleEvent and stored through Room on a
 * background coroutine. Unless the current screen is one that must not be disturbed, it is also
 * shown as a system notification and announced in-app with a "QuizNotification" local broadcast.
 * The database and token manager come from a Hilt entry point, so injectDependency must run before
 * either is used.
 */
package com.bririvia.sidaquizapp.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita
import com.bririvia.sidaquizapp.firebase.registrationtoken.ServicesTokenManager
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseNotificationServicesEntryPoint
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.shared.logger.LogManager

import dagger.hilt.android.EntryPointAccessors

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FirebaseNotificationServices : FirebaseMessagingService() {
    private var broadcaster: LocalBroadcastManager? = null
    /**
     * A SupervisorJob keeps one failing token or database job from cancelling the other jobs
     * launched on this IO scope.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Filled by injectDependency, not by constructor injection. Reading it before onCreate or
     * onMessageReceived has run throws UninitializedPropertyAccessException.
     */
    lateinit var quizAppDatabase: QuizAppDatabase
    lateinit var servicesTokenManager: ServicesTokenManager

    override fun onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this)
        injectDependency()
    }

    /**
     * A Firebase messaging service cannot take Hilt fields directly, so the database and token
     * manager are pulled from the application component through
     * FirebaseNotificationServicesEntryPoint.
     */
    private fun injectDependency() {
        val hiltEntryPoint =
            EntryPointAccessors.fromApplication(applicationContext, FirebaseNotificationServicesEntryPoint::class.java)
        quizAppDatabase = hiltEntryPoint.quizAppDatabase()
        servicesTokenManager = hiltEntryPoint.servicesTokenManager
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // This starts on the main dispatcher only to launch updateRegId, which moves the actual
        // work onto the IO scope.
        backgroundScope.launch(Dispatchers.Main) {
            try {
                updateRegId(token)
            } catch (e: Exception) {
                LogManager.e("onNewToken", e)
            }
        }
    }

    /**
     * Hands the new token to ServicesTokenManager on an IO coroutine. traceAnyException wraps the
     * call, so a failure there does not escape the coroutine.
     */
    private fun updateRegId(token: String) {
        backgroundScope.launch {
            LogManager.e("updateRegId", "new registration token")
            CodeUtils.traceAnyException("updateRegId") {
                val localResult = servicesTokenManager.onNewToken(token)
                LogManager.d("updateRegId","onNewToken result $localResult")
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        injectDependency()
        handleMessage(remoteMessage)
    }

    private fun handleMessage(remoteMessage: RemoteMessage) {
        // The whole sequence runs on the main thread: classify, check the route, save, then
        // notify. Only the database insert is moved off it.
        Handler(Looper.getMainLooper()).post {
            LogManager.d("Background", remoteMessage.data.toString())
            val analyzeNotification = handleEvent(remoteMessage)
            val currentRouteToNotDisturb = ScreenNavigation.isCurrentRouteToNotDisturb()
            // The message is saved even when it is hidden, and the nascondere flag records whether
            // it was hidden.
            saveNotificaFunzionalita(analyzeNotification, currentRouteToNotDisturb)
            if (!currentRouteToNotDisturb) {
                val intent = Intent("QuizNotification")
                val code = Random(12232).nextInt()
                val notificationManager = ContextCompat.getSystemService(
                    applicationContext,
                    NotificationManager::class.java
                ) as NotificationManager
                // Set paramenters
                intent.putExtra("message", analyzeNotification.tipoNotifica.value)
                // FLAG_ACTIVITY_SINGLE_TOP and REORDER_TO_FRONT bring an existing MainActivity
                // forward rather than stacking a new one. The type value travels in the "message"
                // extra.
                val resultIntent = Intent(this@FirebaseNotificationServices, MainActivity::class.java)
                resultIntent.putExtra("message", analyzeNotification.tipoNotifica.value)
                resultIntent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
                // PendingIntent. Each new message overwrites its extras, so tapping an older
                // notification delivers the latest type.
                val resultPendingIntent = PendingIntent.getActivity(
                    this@FirebaseNotificationServices, 0, resultIntent, flag
                )
                // The channel id is the numeric type as text, so each ENotificationAction gets its
                // own channel even when several share a display name.
                val builder: NotificationCompat.Builder =
                    NotificationCompat.Builder(
                        this, analyzeNotification.tipoNotifica.value.toString()
                    )
                        .setSmallIcon(R.drawable.icon_notification)
                        .setContentTitle(analyzeNotification.titolo)
                        .setContentText(analyzeNotification.testo)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(analyzeNotification.testo)
                        )
                        .setContentIntent(resultPendingIntent)
                        .setAutoCancel(true)
                // Create channel
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        analyzeNotification.tipoNotifica.value.toString(),
                        getChannelName(analyzeNotification.tipoNotifica.value),
                        NotificationManager.IMPORTANCE_HIGH
                    ))
                broadcaster?.sendBroadcast(intent)
                notificationManager.notify(code, builder.build())
            }
        }
    }

    private fun saveNotificaFunzionalita(notifica: NotificaQuizApp, nascondere: Boolean) {
        // Only notifications that pass isValida are stored.
        if (notifica.isValida() && quizAppDatabase != null) {
            backgroundScope.launch {
                CodeUtils.traceAnyException("saveNotificaFunzionalita") {
                    quizAppDatabase.notificaFunzionalitaDao().nuovaNotifica(
                        NotificaFunzionalita.generaNotifica(notifica, nascondere)
                    )
                }
            }
        }
    }

    private fun getChannelName(type: Int): String {
        // This is a when expression with no else branch. Adding a constant to ENotificationAction
        // makes this fail to compile until it gets a channel name.
        return when (ENotificationAction.fromInt(type)) {
            ENotificationAction.NONE -> "Default"
            ENotificationAction.CREAZIONE_MEET -> "Notifiche Agenda"
            ENotificationAction.CANCELLAZIONE_MEET -> "Notifiche Agenda"
            ENotificationAction.RIMOZIONE_INVITO_MEET -> "Notifiche Agenda"
            ENotificationAction.CAMBIO_ORA_MEET -> "Notifiche Agenda"
            ENotificationAction.START_MEET -> "Notifiche Aula"
            ENotificationAction.VERSIONE_VECCHIA_CREAZIONE -> "Notifiche Agenda"
            ENotificationAction.AGENDA_GUIDE -> "Notifiche Agenda Guide"
            ENotificationAction.MESSENGER -> "La Tua Autoscuola"
        }
    }

    /**
     * The checks run in order. Messenger data (userId, id and tag) returns early and takes its
     * title and body from the notification payload; every other case reads "title" and "body" from
     * the data map.
     */
    private fun handleEvent(remoteMessage: RemoteMessage): NotificaQuizApp {
        val data: Map<String, String> = remoteMessage.data
        val returnValue = NotificaQuizApp()
        // Messaggio
        if (data["userId"] != null && data["id"] != null && data["tag"] != null) {
            returnValue.tipoNotifica=ENotificationAction.MESSENGER
            returnValue.titolo=remoteMessage.notification?.title ?: ""
            returnValue.testo=remoteMessage.notification?.body ?: ""
            return returnValue
        }
        // MetIo
        if (data["meet"] != null && data["tipo_notifica"] != null) {
            // tipo_notifica must be numeric text, because toInt throws on anything else. Any type
            // not listed here, including MESSENGER, becomes NONE.
            returnValue.tipoNotifica = when (ENotificationAction.fromInt(data["tipo_notifica"]!!.toInt())) {
                ENotificationAction.CREAZIONE_MEET -> ENotificationAction.CREAZIONE_MEET
                ENotificationAction.CANCELLAZIONE_MEET -> ENotificationAction.CANCELLAZIONE_MEET
                ENotificationAction.RIMOZIONE_INVITO_MEET -> ENotificationAction.RIMOZIONE_INVITO_MEET
                ENotificationAction.CAMBIO_ORA_MEET -> ENotificationAction.CAMBIO_ORA_MEET
                ENotificationAction.VERSIONE_VECCHIA_CREAZIONE -> ENotificationAction.VERSIONE_VECCHIA_CREAZIONE
                ENotificationAction.START_MEET -> ENotificationAction.START_MEET
                ENotificationAction.AGENDA_GUIDE -> ENotificationAction.AGENDA_GUIDE
                else -> ENotificationAction.NONE
            }
        }
        // Agenda Guide
        if (data["guida"] != null) {
            returnValue.tipoNotifica = ENotificationAction.AGENDA_GUIDE
        }

        returnValue.titolo=data["title"] ?: ""
        returnValue.testo=data["body"] ?: ""
        return returnValue
    }
}
