/*
 * Draws a clickable audio icon whose drawable depends on both the playback indicator and the
 * theme. ImagePlayerAudio picks the dark or light helper by isDarkTheme, and each helper maps the
 * indicator to a stop or play drawable. A tap only calls getAudio, so the caller owns the
 * indicator state and must update it for the icon to change.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator

fun getIdAudioDark(audioIndicator: EAudioIndicator): Int {

    // Only PLAY gives the stop icon; every other indicator value gets the play icon.
    return if (audioIndicator == EAudioIndicator.PLAY) {
        R.drawable.audio_stop_dark
    } else {
        R.drawable.audio_play_dark
    }
}

fun getIdAudioLight(audioIndicator: EAudioIndicator): Int {

    return if (audioIndicator == EAudioIndicator.PLAY) {
        R.drawable.audio_stop_light
    } else {
        R.drawable.audio_play_light
    }
}

@Composable
fun ImagePlayerAudio(
    audioIndicator: EAudioIndicator,
    getAudio: () -> Unit,
    isDarkTheme: Boolean,
    modifier: Modifier = Modifier,
) {

    val idQuestionAudio = when (isDarkTheme) {
        true -> {
            getIdAudioDark(audioIndicator)
        }

        false -> {
            getIdAudioLight(audioIndicator)
        }
    }

    // The caller's modifier is extended rather than replaced, so its size or padding is applied
    // before clickable.
    Image(
        painter = painterResource(id = idQuestionAudio),
        contentDescription = "audio_player",
        modifier = modifier.clickable { getAudio() }
    )

}
