/*
 * Reschedules agenda reminder notifications, running each cancel-then-schedule pass under one
 * mutex so passes never interleave. Each public method cancels reminders through
 * LocalNotificationScheduler and joins the returned Job before going on, then schedules the alarms
 * returned by getAlarmForSchedule. The work runs inside CodeUtils.traceAnyException, tagged, with
 * logCrashlytics set.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AgendaRemindersManager(
    private val localNotificationScheduler: LocalNotificationScheduler,

    var getAlarmForSchedule: (ECategoriaNotifica) -> List<AlarmDetails> = { emptyList() }

) {

    // Kotlin's Mutex is not reentrant, so code run under it must not call either public method
    // again.
    private val mutexScheduler = Mutex()

    /**
     * Annulla i promemoria esistenti della categoria indicata e attende il completamento.
     */
    private suspend fun removeReminders(categoriaNotifica: ECategoriaNotifica) {
        localNotificationScheduler.cancelRemindersByCategory(categoriaNotifica).join()
    }

    private suspend fun removeAllGuideReminder() {
        localNotificationScheduler.cancelAllAgendaAppointmentsReminders().join()

    }

    private suspend fun scheduleReminders(alarmDetails: List<AlarmDetails>) {
        localNotificationScheduler.scheduleAllAgendaAppointmentsReminders(alarmDetails).join()
    }

    // All agenda appointment reminders are cancelled whatever the flag is. Only when it is true
    // are AGENDA and AULA rescheduled, so passing false leaves none.
    suspend fun executeScheduleOnSettingChange(isReminderEnabled: Boolean) {
        mutexScheduler.withLock {
            CodeUtils.traceAnyException(
                tag = "scheduleOnSettingChange",
                logCrashlytics = true,
                code = {
                    removeAllGuideReminder()
                    if (isReminderEnabled) {
                        scheduleReminders(getAlarmForSchedule(ECategoriaNotifica.AGENDA))
                        scheduleReminders(getAlarmForSchedule(ECategoriaNotifica.AULA))

                    }
                }
            )
        }

    }

    /**
     * Rimuove i promemoria della categoria, aggiorna gli appuntamenti e poi riprogramma i promemoria.
     */
    suspend fun executeSchedule(categoriaNotifica: ECategoriaNotifica, setAppointments: suspend () -> Job) {
        mutexScheduler.withLock {
            CodeUtils.traceAnyException(
                tag = "executeSchedule",
                logCrashlytics = true,
                code = {
                    removeReminders(categoriaNotifica)
                    val job = setAppointments()
                    job.join()
                    scheduleReminders(getAlarmForSchedule(categoriaNotifica))
                }
            )
        }

    }
}
