/*
 * Loads the video-lesson topics shown on a list screen from the local database. It downloads them
 * again when the session's earlier media update failed, then syncs last-viewed data from the
 * server, and it also handles navigation to a single topic. prepareVideoLezioni runs everything on
 * IO in order: database read, optional reload (which sets networkProblem), choice of message, and
 * finally clearing loadingCall.
 */
package com.bririvia.sidaquizapp.main.videolezioni

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.codeutils.TraceResult
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifier
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifierCodeInfo
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.SessionUserData
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao

@HiltViewModel
class VideoLezioniArgomentiViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val synchronizerVideoViewed: SynchronizerVideoViewed,
    private val updMediaMgr: UpdMediaMgr
) : ViewModelNavigation() {

    companion object {
        const val ERRORE = "Impossibile scaricare le video lezioni"
    }

    /**
     * Only reloadVideolezioni assigns this field. A later prepareVideoLezioni that skips the
     * reload keeps the value from the previous run.
     */
    var networkProblem = false
    var argomentiVideolezioni by mutableStateOf(listOf<ArgomentoVideolezioni>())
    var loadingCall by mutableStateOf(false)
    /**
     * This is a plain field, not Compose state. The UI picks up changes when recomposition is
     * triggered by loadingCall or the other state fields.
     */
    var messageOnScreen = ""
    var nessunVideoPerCodice by mutableStateOf(false)

    fun prepareVideoLezioni() {
        launchIO {
            val argomentiVideoDao = RepositoryQuizApp.argomentoVideolezioniDaoManager
            loadingCall = true
            messageOnScreen = "Caricamento in corso..."
            argomentiVideolezioni = argomentiVideoDao.getArgomentiVideolezioni()
            LogManager.d(
                "DEBUGVIDEO",
                "prepareVideoLezioni arogomenti: ${argomentiVideolezioni.size} updMediaFailed: ${SessionUserData.loadingResult.traceUpdMedia.isFailed()}"
            )
            // The reload runs only if the session trace recorded a failed media update. Otherwise
            // an empty TraceResult is used, and its exceptionCatched only matters if
            // networkProblem is still true from an earlier run.
            val result = if (SessionUserData.loadingResult.traceUpdMedia.isFailed())
                reloadVideolezioni(argomentiVideoDao) else TraceResult()
            LogManager.d(
                "DEBUGVIDEO",
                "prepareVideoLezioni $networkProblem\n arogomenti: ${argomentiVideolezioni.size}"
            )
            if (networkProblem) {
                messageOnScreen = ErrorMessageUtils(result.exceptionCatched)
                    .generateConnectionErrorMessage(ERRORE)
            } else {
                messageOnScreen = ""
                if (argomentiVideolezioni.isEmpty()) {
                    // No network problem and no topics means the user's code simply has no videos,
                    // which is different from a download error.
                    nessunVideoPerCodice = true
                } else {
                    // The server sync runs only when there are topics to update.
                    updateLastViewedFromServer()
                }
            }
            // This is cleared last, so the UI sees the final list and message when loading ends.
            loadingCall = false
        }
    }

    private suspend fun reloadVideolezioni(
        argomentiVideoDao: ArgomentoVideolezioniDao
    ): TraceResult {
        val result = updMediaMgr.downloadAndSaveVideolezioni(UranusIdentifierCodeInfo(sessionUserRetriever))
        // This is a problem only if the download failed and no topics are stored locally. A
        // failure with, say, 5 cached topics gives false, and those cached topics are shown.
        networkProblem = result.isFailed() && argomentiVideolezioni.isEmpty()
        LogManager.d(
            "DEBUGVIDEO",
            "reloadVideolezioni $result\n" +
                    "$networkProblem\n" +
                    "${argomentiVideolezioni.size}"
        )
        if (!networkProblem) {
            // The database is read again after a successful download, or after a failure when
            // cached topics exist, so the list reflects what was saved.
            argomentiVideolezioni = argomentiVideoDao.getArgomentiVideolezioni()
        }
        return result
    }

    private suspend fun updateLastViewedFromServer() {
        synchronizerVideoViewed.updateLastViewedFromServer(
            UranusIdentifier(sessionUserRetriever),
            argomentiVideolezioni
        )
    }

    fun navigateToLezione(videoData: ArgomentoVideolezioni) {
        // The topic id is passed as a string route argument.
        navigateTo(ScreenMain.VideoLezioniSelezionate.route, videoData.id.toString())
    }
}
