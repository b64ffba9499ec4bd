/*
 * Plays one base64-encoded MP3 by splitting it into chunks, giving each chunk its own prepared
 * MediaPlayer and starting the players one after another. mediaPlayers and indexCurrentPlayer are
 * shared by every method: play() fills the list and starts index 0, and each completion listener
 * moves on to the next player. After the last chunk the index returns to 0 and the completion
 * callback runs. start, pause and isPlaying act only on the player at the current index.
 */
package com.bririvia.sidaquizapp.shared

import android.media.MediaPlayer
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager

class PlayerAudioManager : IPlayerAudioManager {

    private var mediaPlayers: MutableList<MediaPlayer> = mutableListOf()
    private var indexCurrentPlayer: Int = 0
    /**
     * Runs once after the last chunk finishes playing, and setOnCompleteListener replaces it.
     */
    private var onCompleteAudio: () -> Unit = {}

    fun setOnCompleteListener(onComplete: () -> Unit) {
        onCompleteAudio = onComplete
    }

    private fun currentPlayer(): MediaPlayer? {
        val indexOutOfRange =
            indexCurrentPlayer < 0 || indexCurrentPlayer >= mediaPlayers.size
        if (mediaPlayers.isEmpty() || indexOutOfRange)
            return null
        return mediaPlayers[indexCurrentPlayer]
    }

    override fun play(base64: String) {
        CodeUtils.traceAnyExceptionMain("PlayerAudioManager->play") {
            LogManager.d("player", "size ${base64.length}")
            preparePlayers(base64)
            recursiveReproduction()
        }
    }

    private fun preparePlayers(base64: String) {
        CodeUtils.traceAnyExceptionMain("PlayerAudioManager->preparePlayers") {
            reset()
            // the audio is split into chunks, each played by its own MediaPlayer
            base64.chunked(500_000).forEach { singleString ->
                val newMediaPlayer = MediaPlayer()
                // 500,000 is a multiple of 4, so every chunk except the last ends on a whole
                // base64 group and decodes on its own.
                newMediaPlayer.setDataSource("data:audio/mp3;base64,$singleString")
                newMediaPlayer.prepare()
                mediaPlayers.add(newMediaPlayer)
            }
        }
    }

    private fun recursiveReproduction() {
        // An empty string yields no chunks and so no player, and stop() then only clears the
        // state.
        val mediaPlayer = currentPlayer() ?: return stop()
        mediaPlayer.start()
        mediaPlayer.setOnCompletionListener {
            if (indexCurrentPlayer == mediaPlayers.size - 1) {
                indexCurrentPlayer = 0
                onCompleteAudio()
            } else {
                indexCurrentPlayer += 1
                recursiveReproduction()
            }
        }
    }

    override fun start() {
        CodeUtils.traceAnyExceptionMain("PlayerAudioManager->start") {
            currentPlayer()?.start()
        }
    }

    override fun pause() {
        CodeUtils.traceAnyExceptionMain("PlayerAudioManager->pause") {
            // The check means pause is sent only to a player that is actually playing.
            if (isPlaying())
                currentPlayer()?.pause()
        }
    }

    override fun isPlaying(): Boolean =
        currentPlayer()?.isPlaying == true

    fun reset() {
        CodeUtils.traceAnyExceptionMain("PlayerAudioManager->reset") {
            mediaPlayers.forEach {
                it.stop()
                it.release()
            }
            mediaPlayers.clear()
            indexCurrentPlayer = 0
        }
    }

    override fun stop() {
        CodeUtils.traceAnyExceptionMain("PlayerAudioManager->stop") {
            mediaPlayers.forEach {
                it.stop()
                it.release()
            }
            mediaPlayers.clear()
            indexCurrentPlayer = 0
        }
    }

    override fun isEmpty(): Boolean = currentPlayer()?.metrics == null


}
