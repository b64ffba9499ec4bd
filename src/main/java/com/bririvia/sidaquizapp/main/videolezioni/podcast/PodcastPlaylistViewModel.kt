/*
 * Supplies the podcast playlist screen state, which starts as Loading. setPlaylist goes through
 * RunOnce and queries on the IO dispatcher. It sets Error when
 * UpdMediaVideoManager.isPodcastNonPrevisti() is true; otherwise it sets PlayListAvailable with
 * every podcast from the DAO.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaVideoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PodcastPlaylistViewModel @Inject constructor(
    private val podcastDao: PodcastDao
) : ViewModel() {


    var playlistState by mutableStateOf<PodcastViewState>(PodcastViewState.Loading)

    private val runOnce = RunOnce()

    fun setPlaylist() = runOnce.call {
        viewModelScope.launch(Dispatchers.IO) {
            if(UpdMediaVideoManager.isPodcastNonPrevisti()){
                playlistState = PodcastViewState.Error("Podcast non disponibili per questo codice")
            }else {
                val podcastList = podcastDao.getAllPodcast()
                // An empty list sets no new state, so the screen stays at Loading.
                if (podcastList.isNotEmpty()) {
                    playlistState = PodcastViewState.PlayListAvailable(
                        podcastList
                    )
                }
            }
        }
    }


}
