/*
 * Gathers what the homepage shows: the state of an interrupted quiz sheet and the list of feature
 * notifications. The public method first resolves the interrupted sheet through
 * SchedaInterrottaManager. It then passes that result to the notification step, which stores on
 * its result whether a sheet exists. Each helper runs its work inside
 * CodeUtils.traceAnyExceptionMain and keeps a preset value if its block does not reach the
 * assignment. For the sheet that preset is an empty SchedaInterrottaData, and for the
 * notifications it is null.
 */
package com.bririvia.sidaquizapp.notification

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.schedainterrotta.SchedaInterrottaData
import com.bririvia.sidaquizapp.main.schedainterrotta.SchedaInterrottaManager
import com.bririvia.sidaquizapp.notification.models.HomepageGraphicsDetails
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage
import com.bririvia.sidaquizapp.shared.SessionUserData

class NotificheHomepageManager(
    private val notificaFunzionalitaDao: NotificaFunzionalitaDao,
    private val argomentoVideolezioniDaoManager: ArgomentoVideolezioniDao,
) {
    private fun getNotificaSchedaInterrotta(
        onDismissPopupScheda: () -> Unit,
        onContinueScheda: (Scheda) -> Unit,
    ): SchedaInterrottaData {
        // This empty default is returned when the manager exposes a null schedaInterrottaData, or
        // when the block never gets to the assignment.
        var schedaInterrottaData = SchedaInterrottaData()
        CodeUtils.traceAnyExceptionMain("getNotificaSchedaInterrotta") {
            val schedaInterrottaManager = SchedaInterrottaManager(onDismissPopupScheda, onContinueScheda)
            schedaInterrottaManager.schedaInterrottaData?.let {
                schedaInterrottaData = it
            }
        }
        return schedaInterrottaData
    }

    private fun getNotificheHomepage(
        messagesCounter: Int,
        schedaInterrottaData: SchedaInterrottaData
    ): NotificheHomepage? {
        // Stays null unless the block completes, so callers must handle a missing
        // NotificheHomepage.
        var notificheNascoste: NotificheHomepage? = null
        CodeUtils.traceAnyExceptionMain("getNotificheHomepage") {
            val list = notificaFunzionalitaDao.elencoNotifiche()
            // The flag is true only when both conditions hold: no video-lesson topics are stored
            // and the media update failed. An empty topic list after a successful update gives
            // false.
            val isVideoLezioniInvalide =
                argomentoVideolezioniDaoManager.getArgomentiVideolezioni().isEmpty() && SessionUserData.loadingResult.traceUpdMedia.isFailed()
            val result = ElencoNotificheFunzionalita(
                list,
                isVideoLezioniInvalide
            ).getNotificheHomepage(messagesCounter)
            // Taken from the sheet data passed in, so it reflects the result of
            // getNotificaSchedaInterrotta.
            result.schedaInterrotta = schedaInterrottaData.exists()
            notificheNascoste = result
        }
        return notificheNascoste
    }

    fun getHomeNotificationsAndInterruptedSheet(
        onDismissPopupScheda: () -> Unit,
        onContinueScheda: (Scheda) -> Unit,
        messagesCounter: Int,
    ): HomepageGraphicsDetails {
        val homepageGraphicsDetails = HomepageGraphicsDetails()
        // This must run before getNotificheHomepage, because that call reads
        // homepageGraphicsDetails.schedaInterrottaData.
        homepageGraphicsDetails.schedaInterrottaData =
            getNotificaSchedaInterrotta(onDismissPopupScheda, onContinueScheda)
        homepageGraphicsDetails.notificheHomepage = getNotificheHomepage(
            messagesCounter,
            homepageGraphicsDetails.schedaInterrottaData
        )
        return homepageGraphicsDetails
    }
}
