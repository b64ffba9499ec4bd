/*
 * Schedules the hidden feature notifications stored in the DAO as local notifications. It then
 * marks them visible, so a later call does not find them again.
 */
package com.bririvia.sidaquizapp.notification

import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao

class ScheduleNotificheNascoste(
    private val localNotificationScheduler: LocalNotificationScheduler,
    private val notificaFunzionalitaDao: NotificaFunzionalitaDao,
) {
    fun creaNotificheNascoste() {
        val notificheNascoste = notificaFunzionalitaDao.elencoNotificheNascoste()
        // With an empty list, neither the scheduler nor the DAO update is called.
        if (notificheNascoste.isNotEmpty()) {
            localNotificationScheduler.scheduleHiddenNotification(notificheNascoste)
            // Runs after scheduling, so if scheduling throws, the notifications stay hidden and
            // are picked up by the next call.
            notificaFunzionalitaDao.rendiVisibiliNotificheNascoste()
        }
    }
}
