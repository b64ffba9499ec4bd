/*
 * Drives an ExoPlayer for one video lesson and decides when the lesson counts as watched.
 * preparePlayer fetches the video info, builds a player on the main thread, then polls until
 * playback starts and sets isPrepared. setVideoWatched reports the view through the synchronizer
 * once more than 80% has played. Lifecycle events pause or resume the player, and releasePlayer
 * frees it.
 */
package com.bririvia.sidaquizapp.main.videolezioni

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.mobilemgrutils.SynchronizerVideoViewed
import com.bririvia.sidaquizapp.shared.IUrlVideoBuilderFactory
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.VideoBaseInfo
import com.bririvia.sidaquizapp.shared.logger.LogManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoLezioniViewModel @Inject constructor(

    private val synchronizerVideoViewed: SynchronizerVideoViewed,
    private val sessionUserRetriever: SessionUserRetriever
) : ViewModelNavigation() {

    var videoPlayer: ExoPlayer? = null

    var isPrepared by mutableStateOf(false)

    var isLoading by mutableStateOf(false)

    /**
     * setVideoWatched returns early while videoBaseInfo.id is still -1, which is the case until
     * preparePlayer replaces this initial value.
     */
    private var videoBaseInfo: VideoBaseInfo = VideoBaseInfo(-1)

    val once by mutableStateOf(RunOnce())

    fun preparePlayer(context: Context, builderVideo: IUrlVideoBuilderFactory) =
        launchIO {

            isLoading = true
            videoBaseInfo = builderVideo.getVideoBaseInfo()
            isLoading = false

            // The player is built and accessed on the main thread, because ExoPlayer must be used
            // from the thread it was created on.
            withContext(Dispatchers.Main) {

                // An empty url leaves any existing player untouched and never starts the polling
                // loop.
                if (videoBaseInfo.url.isNotEmpty()) {

                    videoPlayer?.release()

                    // A fresh player is built for every non-empty url; the previous one is
                    // released here.
                    videoPlayer = ExoPlayer.Builder(context).build().apply {
                        addMediaItem(MediaItem.fromUri(videoBaseInfo.url))
                        playWhenReady = true
                        prepare()
                    }

                    checkIsPlaying()
                }
            }
        }

    // Polls the player until playback has actually started
    private fun checkIsPlaying() {

        viewModelScope.launch {
            // The loop checks every 250 ms and exits once isPrepared is true. Nothing resets
            // isPrepared, so loops started by later preparePlayer calls exit at once. If playback
            // never starts, the loop runs until viewModelScope is cancelled.
            while (isPrepared.not()) {

                if (videoPlayer?.isPlaying == true)
                    isPrepared = true

                LogManager.d(
                    "checkIsPlaying",
                    videoPlayer?.isPlaying.toString()
                )

                delay(250)
            }
        }
    }

    /**
     * This is C.TIME_UNSET when there is no player or the duration is not known yet.
     */
    private val videoDuration: Long
        get() = videoPlayer?.duration ?: C.TIME_UNSET

    private val currentPosition: Long
        get() = videoPlayer?.currentPosition ?: 0L

    suspend fun setVideoWatched() {

        // Position and duration are read on Main to match the player's thread. The rest of the
        // method continues on the caller's context.
        val isWatched = withContext(Dispatchers.Main) {
            isVideoWatched()
        }

        if (videoBaseInfo.id == -1 || isWatched.not()) return

        isLoading = true

        synchronizerVideoViewed
            .setVideoViewed(
                videoBaseInfo,
                sessionUserRetriever.candidatoLoggato.iDMultisede
            )

        isLoading = false
    }

    private fun isVideoWatched(): Boolean {

        val currentPosition = currentPosition
        val videoDuration = videoDuration

        // This guard rejects an unknown or non-positive duration, which would otherwise make the
        // division below meaningless.
        if (videoDuration == C.TIME_UNSET || videoDuration <= 0) return false

        // For example, 50,000 ms of a 60,000 ms video gives 83.3%, which passes the threshold.
        // Exactly 80% fails, because the comparison is strictly greater.
        val percentageWatched = (currentPosition.toDouble() / videoDuration) * 100

        LogManager.d("isVideoWatched", "Posizione corrente: $currentPosition ms")
        LogManager.d("isVideoWatched", "Durata totale: $videoDuration ms")
        LogManager.d("isVideoWatched", "Percentuale riprodotta: $percentageWatched%")

        return percentageWatched > MINIMUN_PERCENTAGE_PLAYED
    }

    fun onPlayerStateChanged(event: Lifecycle.Event) {

        LogManager.d("onPlayerStateChanged", event.toString())

        // ON_PAUSE and ON_STOP pause a playing player. Every other event, including ON_RESUME and
        // ON_DESTROY, resumes it if it is not playing. Nothing happens when there is no player.
        playerExists { player ->

            if (event == Lifecycle.Event.ON_PAUSE ||
                event == Lifecycle.Event.ON_STOP
            ) {

                if (player.isPlaying)
                    player.pause()
            } else if (player.isPlaying.not())
                player.play()
        }
    }

    fun isPlayerExists() = videoPlayer != null

    private fun playerExists(fnc: (ExoPlayer) -> Unit) =
        videoPlayer?.let { fnc(it) }

    fun releasePlayer() {
        // The player is stopped, released and dropped here.
        videoPlayer?.stop()
        videoPlayer?.release()
        videoPlayer = null
    }

    companion object {
        /**
         * This is the percentage of the duration that must be exceeded for isVideoWatched to
         * return true.
         */
        const val MINIMUN_PERCENTAGE_PLAYED = 80
    }
}
