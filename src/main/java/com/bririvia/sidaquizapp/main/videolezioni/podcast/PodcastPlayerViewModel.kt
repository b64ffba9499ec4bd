/*
 * Loads one podcast by id, then starts PlaybackService as a foreground service with the whole
 * podcast list, so playback begins at that podcast and resumes from its saved seconds. Loading
 * runs on the IO dispatcher and stores the entity in Compose state for the UI. The service start
 * happens on the main dispatcher. updatePodcast reloads the entity from a string id, and the
 * service is stopped when this ViewModel is cleared.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import com.bririvia.sidaquizapp.database.entity.PodcastEntity
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PodcastPlayerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val podcastDao: PodcastDao
) : ViewModel() {

    /**
     * Stays null until a lookup fills it. It is written from IO coroutines in loadPodcast and
     * updatePodcast.
     */
    var podcastEntity by mutableStateOf<PodcastEntity?>(null)

    private val loadPodcastOnce = RunOnce()

    fun loadPodcast(idPodcast: Int) {
        loadPodcastOnce.call {
            viewModelScope.launch(Dispatchers.IO) {
                podcastEntity = podcastDao.getPodcast(idPodcast)
                val allPodcasts = podcastDao.getAllPodcast()

                withContext(Dispatchers.Main) {
                    // The playlist starts only if the requested podcast was found.
                    podcastEntity?.let {
                        playPlaylist(allPodcasts, idPodcast)
                    }
                }
            }
        }
    }

    /**
     * Builds three parallel extras in allPodcasts order, so index i of ids, urls and titles
     * describes the same podcast. Example: with ids [3, 7] and startId 7, PODCAST_ID is 7 and
     * PODCAST_SECONDS is the secondiAscoltati of podcast 7. If startId is not in the list,
     * PODCAST_SECONDS is 0.
     */
    fun playPlaylist(allPodcasts: List<PodcastEntity>, startId: Int) {
        val ids = allPodcasts.map { it.idPodcast }.toIntArray()
        // Each URL is baseUriForVideo plus "/" plus the podcast's percorso. The list is wrapped in
        // an ArrayList because putStringArrayListExtra takes that type.
        val urls = ArrayList(allPodcasts.map { "${AmbienteDiLavoro.baseUriForVideo}/${it.percorso}" })
        val titles = ArrayList(allPodcasts.map { it.descrizione })

        val intent = Intent(context, PlaybackService::class.java).apply {
            putExtra("PLAYLIST_IDS", ids)
            putStringArrayListExtra("PLAYLIST_URLS", urls)
            putStringArrayListExtra("PLAYLIST_TITLES", titles)
            putExtra("PODCAST_ID", startId)

            // serve per riprendere dai secondi ascoltati
            putExtra(
                "PODCAST_SECONDS",
                allPodcasts.find { it.idPodcast == startId }?.secondiAscoltati ?: 0
            )
        }
        ContextCompat.startForegroundService(context, intent)
    }


    fun stopPodcast() {
        context.stopService(Intent(context, PlaybackService::class.java))
    }

    /**
     * Stops playback together with the ViewModel, so it does not outlive the screen that owns it.
     */
    override fun onCleared() {
        stopPodcast()
        super.onCleared()
    }

    fun updatePodcast(idPodcast: String) = viewModelScope.launch(Dispatchers.IO) {
        // in caso l'id sia invalido
        runCatching {
            // toInt throws on a non-numeric id. runCatching swallows it, and podcastEntity then
            // keeps its previous value.
            podcastEntity = podcastDao.getPodcast(idPodcast.toInt())
        }
    }

}
