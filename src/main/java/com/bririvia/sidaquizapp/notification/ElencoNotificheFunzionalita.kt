/*
 * Turns stored feature notifications into homepage flags; the videolezioni flag is supplied by the
 * caller rather than derived from the list.
 */
package com.bririvia.sidaquizapp.notification

import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica

class ElencoNotificheFunzionalita(
    private val notifiche: List<NotificaFunzionalita>,
    private val notificaVideolezioni: Boolean
) {

    /**
     * Each category flag is true if any notification matches; an empty list yields false for both.
     */
    fun getNotificheHomepage(message: Int = 0) = NotificheHomepage(
        agenda = notifiche.any { it.categoria == ECategoriaNotifica.AGENDA },
        aula = notifiche.any { it.categoria == ECategoriaNotifica.AULA },
        videolezioni = notificaVideolezioni,
        message = message
    )

}
