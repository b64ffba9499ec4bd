/*
 * Turns broadcast alarms into system notifications that open MainActivity. onReceive reads boolean
 * extras to pick one of three paths: a hidden notification whose title and text travel in the
 * intent, a quiz reminder whose text needs the stored candidate read on a background coroutine, or
 * a guide reminder for agenda or classroom categories. Every path gets its pieces from
 * buildNotification, then registers the channel and posts with its own id, so a later notification
 * with the same id replaces the earlier one.
 */
package com.bririvia.sidaquizapp.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita
import com.bririvia.sidaquizapp.hilt_dependency.FirebaseNotificationServicesEntryPoint
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import com.bririvia.sidaquizapp.notification.builder_reminder.AgendaReminderTitleBuilder
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.shared.logger.LogManager

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalNotificationReceiver() : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed database coroutine from cancelling the scope, so later quiz
     * reminders on this receiver instance can still launch.
     */
    private val databaseJob = SupervisorJob()
    private val backgroundScope = CoroutineScope(Dispatchers.IO + databaseJob)

    override fun onReceive(context: Context?, intent: Intent?) {
        LogManager.d("onReceive", intent?.action.toString())
        // Every path needs both values; a null one drops the broadcast after logging the action.
        if (context == null || intent == null) return

        with(intent) {
            // Checks run in order: an intent with both hidden and reminder set is handled as
            // hidden, and only an intent with neither reaches the category check.
            when {
                getBooleanExtra("hidden", false) -> {
                    createHiddenNotification(context, intent)
                }
                getBooleanExtra("reminder", false) -> {
                    createQuizReminderNotification(context)
                }
                else -> {
                    // A missing categoria extra falls back to NONE, so it is logged and ignored
                    // like any category other than AGENDA or AULA.
                    val categoriaIntent = getIntExtra("categoria", ECategoriaNotifica.NONE.value)
                    if (categoriaIntent != ECategoriaNotifica.AGENDA.value && categoriaIntent != ECategoriaNotifica.AULA.value) {
                        LogManager.d("onReceive scheduled breaked",
                            ECategoriaNotifica.fromInt(categoriaIntent).toString()
                        )
                        return
                    }

                    createGuideReminderNotification(context, intent)
                }
            }
        }

    }

    /**
     * Title, text and id come straight from the extras; absent strings become empty and an absent
     * id becomes 0, so such notifications share id 0 and replace one another.
     */
    private fun createHiddenNotification(context: Context, intent: Intent) {

        val tipoNotifica = intent.getIntExtra("tipo_notifica", ENotificationAction.NONE.value)
        val messageNotifica = intent.getStringExtra("message") ?: ""
        val titoloNotifica = intent.getStringExtra("titolo") ?: ""
        val dataNotifica = intent.getStringExtra("timastamp") ?: ""
        val idNotifica = intent.getIntExtra("id", 0)
        val notificaFunzionalita = NotificaFunzionalita(
            id = idNotifica,
            TipoNotifica = tipoNotifica,
            titolo = titoloNotifica,
            messaggio = messageNotifica,
            Timestamp8601 = dataNotifica
        )

        val activityIntent = Intent(context, MainActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        val (notificationManager, notificationBuilder, notificationChannel) = buildNotification(
            context = context,
            intent = activityIntent,
            text = notificaFunzionalita.messaggio,
            title = notificaFunzionalita.titolo,
            notificationId = notificaFunzionalita.id
        )

        notificationManager.createNotificationChannel(notificationChannel)
        notificationManager.notify(notificaFunzionalita.id, notificationBuilder.build())
    }

    private fun createQuizReminderNotification(context: Context) {
        // The message needs a database read, so the work runs in backgroundScope and onReceive
        // returns before the notification is posted.
        backgroundScope.launch {
            // The database comes from the Hilt entry point on the application, looked up on each
            // call.
            val notificationServicesEntryPoint = EntryPointAccessors.fromApplication(
                context,
                FirebaseNotificationServicesEntryPoint::class.java
            )
            val appDatabase = notificationServicesEntryPoint.quizAppDatabase()
            val mainActivityIntent: Intent = Intent(context, MainActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

            val message =
                buildQuizReminderNotification(appDatabase.candidatoDao())

            val (notificationManager, notificationBuilder, notificationChannel) = buildNotification(
                context = context,
                intent = mainActivityIntent,
                text = message,
                title = "Quiz Reminder",
                notificationId = QUIZ_REMINDER_ID,
            )

            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.notify(QUIZ_REMINDER_ID, notificationBuilder.build())
        }
    }

    /**
     * Missing extras default to id 0, time 0 and AGENDA; onReceive calls this only after checking
     * the category is AGENDA or AULA, so the category default is not reached from there.
     */
    private fun createAlarmDetails(intent: Intent) = AlarmDetails(
        id = intent.getIntExtra("idGuida", 0),
        timestampMillis = intent.getLongExtra("data", 0L),
        categoriaNotifica = ECategoriaNotifica.fromInt(intent.getIntExtra("categoria", ECategoriaNotifica.AGENDA.value))
    )

    private fun createGuideReminderNotification(context: Context, intent: Intent) {
        val alarmDetails = createAlarmDetails(intent)
        // The text is built before the traceAnyExceptionMain block, so AgendaReminderTitleBuilder
        // runs outside it.
        val message = buildAgendaGuidaText(alarmDetails)

        CodeUtils.traceAnyExceptionMain("handleGuideData") {
            val activityIntent = Intent(context, MainActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

            val (notificationManager, notificationBuilder, notificationChannel) = buildNotification(
                context = context,
                intent = activityIntent,
                text = message,
                title = "Agenda Guide",
                notificationId = alarmDetails.id,
            )

            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.notify(alarmDetails.id, notificationBuilder.build())
        }
    }

    /**
     * Posts nothing itself; each caller creates the returned channel before notify, since from
     * Android 8.0 a notification on an unregistered channel is not shown.
     */
    private fun buildNotification(
        context: Context,
        intent: Intent,
        text: String,
        title: String,
        notificationId: Int
    ): Triple<NotificationManager, NotificationCompat.Builder, NotificationChannel> {

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val activityIntent = Intent(context, MainActivity::class.java)
        // Request code notificationId keeps PendingIntents of different notifications apart,
        // FLAG_UPDATE_CURRENT refreshes one with the same id, and FLAG_IMMUTABLE is required from
        // Android 12.
        val pendingActivityIntent = TaskStackBuilder.create(context).apply {
            addNextIntentWithParentStack(activityIntent)
        }.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        // The cast throws if the service lookup returns null.
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        // Every notification from this receiver uses the channel id taken from
        // ENotificationAction.AGENDA_GUIDE, whatever its title.
        val notificationBuilder = NotificationCompat.Builder(context, ENotificationAction.AGENDA_GUIDE.toString())
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setContentIntent(pendingActivityIntent)
            .setAutoCancel(true)

        val notificationChannel = NotificationChannel(
            ENotificationAction.AGENDA_GUIDE.toString(),
            "Notifiche ${title}",
            NotificationManager.IMPORTANCE_HIGH
        )
        return Triple(notificationManager, notificationBuilder, notificationChannel)
    }

    private fun buildAgendaGuidaText(alarmDetails: AlarmDetails) = AgendaReminderTitleBuilder(alarmDetails).buildTitle()

    /**
     * username starts empty and is set only when a candidate exists, with a trailing space so the
     * template reads right: username abc gives Ciao, abc ricordati di fare i quiz!, and no
     * candidate gives Ciao, ricordati di fare i quiz!
     */
    private suspend fun buildQuizReminderNotification(candidatoDao: CandidatoDao) = withContext(Dispatchers.IO){
        var username = ""
        CodeUtils.traceAnyException("buildQuizReminderNotification") {
            if (candidatoDao.checkCandidatoExist()) {
                val candidato = candidatoDao.getInfoCandidato()
                username = candidato?.username + " "
            }
        }
        "Ciao, ${username}ricordati di fare i quiz!"
    }


    companion object{
        const val QUIZ_REMINDER_ID = 120221
    }

}
