/*
 * Audio player contract in which play receives the audio as a base64 string.
 */
package com.bririvia.sidaquizapp.shared

interface IPlayerAudioManager {
    fun pause()

    fun start()
    fun stop()

    fun play(base64 : String)

    fun isPlaying(): Boolean

    fun isEmpty():Boolean
}
