/*
 * Deletes from the local database every stored notification whose type belongs to the given
 * ECategoriaNotifica category.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.firebase.NotificheConverter.Companion.getIntListaTipoNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica

internal class ResettaNotificheRoutine( private val categoria: ECategoriaNotifica) {


    suspend fun invoke( ) {
        CodeUtils.traceAnyException(tag = "resettaNotifiche"){
            // The DAO delete runs on the IO dispatcher rather than the caller's thread, and the
            // whole call is wrapped by CodeUtils.traceAnyException under the tag resettaNotifiche.
            withContext(Dispatchers.IO) {
                RepositoryQuizApp.notificaFunzionalitaDao.eliminaNotificheDeiTipi(tipiNotifica = getIntListaTipoNotifica(categoria))
            }
        }
    }


}
