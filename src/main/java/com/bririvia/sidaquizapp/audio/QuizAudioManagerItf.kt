/*
 * Declares the volume query that QuizAudioManager implements, returning a whole percentage.
 */
package com.bririvia.sidaquizapp.audio

interface QuizAudioManagerItf {
    fun getVolumePercentage(): Int
}
