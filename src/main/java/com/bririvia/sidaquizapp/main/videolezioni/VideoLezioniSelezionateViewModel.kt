/*
 * Loads one topic and its list of videos from the local database into Compose state, then sends
 * any videos not yet synchronized to the server for the session's multi-site id. Both steps run
 * inside launchIO, and loadingCall stays true until both have finished so the UI can show
 * progress.
 */
package com.bririvia.sidaquizapp.main.videolezioni

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao
import com.bririvia.sidaquizapp.database.entity.ArgomentoConListaVideo
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import javax.inject.Inject

class VideoLezioniSelezionateViewModel @Inject constructor(

    private val argomentoVideolezioniDao: ArgomentoVideolezioniDao,
    private val synchronizerVideoViewed: SynchronizerVideoViewed,
    private val sessionUserRetriever: SessionUserRetriever
) : ViewModelNavigation() {

    /**
     * Compose-observed flag that is true from the start of loadVideoLezioni until after the sync
     * attempt.
     */
    var loadingCall by mutableStateOf(false)

    var argomentoConListaVideo by mutableStateOf(ArgomentoConListaVideo())

    suspend fun loadVideoLezioni(idVideoLezioni: Int) = launchIO {

        loadingCall = true

        // A missing topic yields an empty ArgomentoConListaVideo instead of null, so both the UI
        // and the synchronizer below always receive a non-null value.
        argomentoConListaVideo =
            argomentoVideolezioniDao.getArgomentoConListaVideo(
                idVideoLezioni
            ) ?: ArgomentoConListaVideo()

        // Synchronization failures are ignored so that loading always completes
        runCatching {
            synchronizerVideoViewed.sendUnsynchronizedVideoToServer(
                sessionUserRetriever.iDMultisede,
                argomentoConListaVideo
            )
        }

        loadingCall = false
    }
}
