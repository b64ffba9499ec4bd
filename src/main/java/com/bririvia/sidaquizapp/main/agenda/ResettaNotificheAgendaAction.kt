/*
 * Deletes every stored notification whose type belongs to the AGENDA category. The category is
 * first converted into its list of integer type ids for the DAO call.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.firebase.NotificheConverter
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica

internal class ResettaNotificheAgendaAction {
    fun run() {
        val idNotificheTipoAgenda = NotificheConverter.getIntListaTipoNotifica(ECategoriaNotifica.AGENDA)
        RepositoryQuizApp.notificaFunzionalitaDao.eliminaNotificheDeiTipi(idNotificheTipoAgenda)
    }
}
