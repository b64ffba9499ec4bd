/*
 * Reports the music stream volume as a percentage of its maximum, falling back to 100 when no
 * AudioManager is given or reading it fails.
 */
package com.bririvia.sidaquizapp.audio

import android.media.AudioManager

import com.bririvia.sidaquizapp.shared.logger.LogManager

class QuizAudioManager(val audioManager: AudioManager?) : QuizAudioManagerItf {

    override fun getVolumePercentage(): Int {

        var percentage = 100

        audioManager?.let {

            try{
                // Divides as Float, then truncates, so a volume of 7 out of 15 gives 46.
                percentage = ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    .toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100).toInt()
            }
            catch (e: Exception)
            {
                LogManager.e("getVolumePercentage", e)
            }


        }

        return percentage

    }

}
