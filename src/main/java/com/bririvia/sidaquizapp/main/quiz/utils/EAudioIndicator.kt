/*
 * Playback states of an audio control: playing, stopped or paused.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

enum class EAudioIndicator {
    PLAY,
    STOP,
    PAUSE
}
