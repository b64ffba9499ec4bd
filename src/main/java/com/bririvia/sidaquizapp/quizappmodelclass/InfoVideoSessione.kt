/*
 * Maps a video session's mute flag, frame position and type to Firebase database fields.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

/**
 * The defaults provide the no-argument constructor Firebase deserialization needs.
 */
data class InfoVideoSessione(
    @PropertyName("audio_muto") var audio_muto: Boolean = false,
    @PropertyName("posizione_frame") var posizione_frame: Int = 0,
    @PropertyName("tipo") var tipo: Int = 0
)
