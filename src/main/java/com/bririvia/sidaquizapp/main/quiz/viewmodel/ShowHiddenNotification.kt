/*
 * Wires a LocalNotificationScheduler and the notification dao from RepositoryQuizApp into
 * ScheduleNotificheNascoste and runs creaNotificheNascoste; the view model calls it on a detached
 * IO coroutine.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import android.content.Context

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.notification.ScheduleNotificheNascoste

internal fun showHiddenNotification(context: Context) =
    ScheduleNotificheNascoste(
        LocalNotificationScheduler(context, RepositoryQuizApp.alarmReminderDao), RepositoryQuizApp.notificaFunzionalitaDao).creaNotificheNascoste()
