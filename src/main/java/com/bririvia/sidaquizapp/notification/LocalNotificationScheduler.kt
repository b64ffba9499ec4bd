/*
 * Turns reminder requests into AlarmManager alarms and mirrors the quiz and appointment alarms
 * into AlarmReminder rows through the DAO. Every public scheduling or cancelling method except
 * scheduleHiddenNotification launches on an IO scope and returns its Job, so callers may join it
 * but need not. An alarm is identified by its request code together with its action. Cancelling
 * rebuilds that pair to look up the existing PendingIntent, then deletes the rows. Exact timing is
 * used when allowed; otherwise the alarms are inexact but still fire while idle.
 */
package com.bririvia.sidaquizapp.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao
import com.bririvia.sidaquizapp.database.entity.AlarmReminder
import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita
import com.bririvia.sidaquizapp.notification.models.AgendaAlarmManager
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Schedules the local reminders (quiz, agenda driving lessons, classroom meetings) and the hidden
 * notifications with AlarmManager; each alarm is delivered to LocalNotificationReceiver with the
 * extras it reads. Quiz and agenda/classroom alarms are stored as AlarmReminder rows, so they can
 * be cancelled by category or all at once (logout) even after the app was restarted.
 */
class LocalNotificationScheduler(
    private val context: Context,
    private val alarmReminderDao: AlarmReminderDao
) {
    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * SupervisorJob keeps one failing launch, such as a DAO error, from cancelling the scope, so
     * later calls still run; the scope lives as long as this object.
     */
    private val schedulerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dateUtils = DateUtils()

    /**
     * Exact alarms need the user's permission from Android S on; before that they are always
     * allowed.
     */
    fun canScheduleExactAlarms(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()

    /**
     * Quiz reminder: fires every day at the time of alarmDetails (today's time, or tomorrow's if
     * it has already passed); the fixed quiz alarm id replaces any previous quiz reminder.
     */
    fun scheduleReminder(alarmDetails: AlarmDetails): Job = schedulerScope.launch {
        // Only QUIZ details are handled; any other category returns without setting an alarm or
        // writing a row.
        if (alarmDetails.categoriaNotifica != ECategoriaNotifica.QUIZ) return@launch
        var triggerAt = alarmDetails.timestampMillis
        // For example, an 08:00 time requested at 09:30 moves to 08:00 the next day; a time equal
        // to now is also pushed forward a day.
        if (triggerAt <= dateUtils.getSystemCurrentTimeMillis()) {
            triggerAt += AlarmManager.INTERVAL_DAY
        }
        // The receiver gets only the "reminder" flag, not the time.
        val intent = receiverIntent(ACTION_QUIZ_REMINDER).putExtra("reminder", true)
        // setRepeating is inexact from API 19 on, so the system may shift the daily reminder; it
        // does not need the exact-alarm permission.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            triggerAt,
            AlarmManager.INTERVAL_DAY,
            pendingIntent(alarmDetails.alarmId, intent)
        )
        // The stored row is built from a clone carrying triggerAt, so it holds the adjusted time
        // rather than the requested one.
        alarmReminderDao.insert(alarmDetails.createClone(triggerAt).toAlarmReminder())
        LogManager.d("LocalNotificationScheduler", "quiz reminder at $triggerAt")
    }

    fun cancelQuizReminder(): Job = schedulerScope.launch {
        // The id comes from AlarmDetails.createAlarmQuiz(), and the QUIZ category selects the quiz
        // action, so this matches a quiz alarm set under that same id.
        cancelAlarm(AlarmDetails.createAlarmQuiz().alarmId, ECategoriaNotifica.QUIZ.value)
        alarmReminderDao.deleteAlarmsByCategory(ECategoriaNotifica.QUIZ.value)
    }

    /**
     * For each appointment (driving lesson or classroom meeting) schedules the reminders half an
     * hour and one day before it (AgendaAlarmManager); reminders whose time has already passed are
     * skipped. The receiver gets the appointment time, so its text names the start time.
     */
    fun scheduleAllAgendaAppointmentsReminders(alarmDetails: List<AlarmDetails>): Job =
        schedulerScope.launch {
            val now = dateUtils.getSystemCurrentTimeMillis()
            // Checked once for the whole batch rather than once per alarm.
            val exact = canScheduleExactAlarms()
            val reminders = mutableListOf<AlarmReminder>()
            // An appointment 20 minutes away has both its day-before and half-hour reminders
            // already past, so both are filtered out and nothing is set for it.
            alarmDetails.forEach { appointment ->
                AgendaAlarmManager(appointment).getReminderList()
                    .filter { it.timestampMillis > now }
                    .forEach { reminder ->
                        val intent = receiverIntent(ACTION_AGENDA_REMINDER)
                            .putExtra("categoria", appointment.categoriaNotifica.value)
                            .putExtra("idGuida", appointment.id)
                            .putExtra("data", appointment.timestampMillis)
                        // All reminders of one appointment carry the same extras and differ only
                        // in the request code, reminder.alarmId. AGENDA and AULA share one action,
                        // so their alarm ids must not collide.
                        setAlarm(reminder.timestampMillis, pendingIntent(reminder.alarmId, intent), exact)
                        reminders.add(reminder.toAlarmReminder())
                    }
            }
            // Written in one batched insert; when no reminder lies in the future, the DAO is not
            // called.
            if (reminders.isNotEmpty()) alarmReminderDao.insertList(reminders)
            LogManager.d("LocalNotificationScheduler", "agenda reminders scheduled: ${reminders.size}")
        }

    fun cancelRemindersByCategory(categoriaNotifica: ECategoriaNotifica): Job =
        schedulerScope.launch {
            // Each row is cancelled with the action chosen from its own stored category, then all
            // rows of the category are removed in one delete.
            alarmReminderDao.getAlarmsByCategory(categoriaNotifica.value).forEach {
                cancelAlarm(it.id, it.category)
            }
            alarmReminderDao.deleteAlarmsByCategory(categoriaNotifica.value)
        }

    /**
     * Cancels the reminders of both driving lessons (AGENDA) and classroom meetings (AULA).
     */
    fun cancelAllAgendaAppointmentsReminders(): Job = schedulerScope.launch {
        val categories = listOf(ECategoriaNotifica.AGENDA.value, ECategoriaNotifica.AULA.value)
        alarmReminderDao.getAlarmsByCategories(categories).forEach {
            cancelAlarm(it.id, it.category)
        }
        alarmReminderDao.deleteAlarmsByCategories(categories)
    }

    fun cancelAllReminders(): Job = schedulerScope.launch {
        alarmReminderDao.getAllAlarms().forEach {
            cancelAlarm(it.id, it.category)
        }
        alarmReminderDao.deleteAll()
    }

    /**
     * Notifications received while they had to stay hidden (e.g. during a quiz sheet) are shown a
     * moment later (NotificaFunzionalita.toAlarmDetails, 2 seconds ahead).
     */
    fun scheduleHiddenNotification(notificheNascoste: List<NotificaFunzionalita>) {
        // Unlike the other methods, this one runs synchronously on the caller's thread and writes
        // no AlarmReminder rows.
        val exact = canScheduleExactAlarms()
        notificheNascoste.forEach { notifica ->
            val alarmDetails = notifica.toAlarmDetails()
            val intent = receiverIntent(ACTION_HIDDEN_NOTIFICATION)
                .putExtra("hidden", true)
                .putExtra("tipo_notifica", notifica.TipoNotifica)
                .putExtra("message", notifica.messaggio)
                .putExtra("titolo", notifica.titolo)
                .putExtra("timastamp", notifica.Timestamp8601)
                .putExtra("id", notifica.id)
            setAlarm(alarmDetails.timestampMillis, pendingIntent(alarmDetails.alarmId, intent), exact)
        }
    }

    private fun setAlarm(triggerAtMillis: Long, pendingIntent: PendingIntent, exact: Boolean) {
        // setExactAndAllowWhileIdle fires at the given time even in Doze; setAndAllowWhileIdle
        // lets the system defer delivery.
        if (exact) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    private fun cancelAlarm(alarmId: Int, category: Int) {
        // AULA and AGENDA rows both map to the agenda action, as
        // scheduleAllAgendaAppointmentsReminders built them; with the wrong action no
        // PendingIntent would be found.
        val action = if (category == ECategoriaNotifica.QUIZ.value) ACTION_QUIZ_REMINDER else ACTION_AGENDA_REMINDER
        // FLAG_NO_CREATE makes the call return null when no matching PendingIntent exists, so an
        // alarm that was never set or is already gone is skipped.
        PendingIntent.getBroadcast(
            context,
            alarmId,
            receiverIntent(action),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let {
            alarmManager.cancel(it)
            // The PendingIntent itself is cancelled as well, so a later FLAG_NO_CREATE lookup with
            // the same id and action returns null.
            it.cancel()
        }
    }

    /**
     * The action keeps the kinds apart: a PendingIntent is matched on action and request code,
     * not on extras.
     */
    private fun receiverIntent(action: String): Intent =
        Intent(context, LocalNotificationReceiver::class.java).setAction(action)

    /**
     * FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and action
     * and replaces its extras. Setting it again replaces the earlier alarm instead of adding a
     * second one.
     */
    private fun pendingIntent(requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * cancelAlarm looks alarms up by these strings, so changing one leaves alarms already set
     * under the old value out of reach.
     */
    companion object {
        const val ACTION_QUIZ_REMINDER = "com.bririvia.sidaquizapp.QUIZ_REMINDER"
        const val ACTION_AGENDA_REMINDER = "com.bririvia.sidaquizapp.AGENDA_REMINDER"
        const val ACTION_HIDDEN_NOTIFICATION = "com.bririvia.sidaquizapp.HIDDEN_NOTIFICATION"
    }
}
