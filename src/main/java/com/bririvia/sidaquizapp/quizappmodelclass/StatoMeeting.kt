/*
 * Meeting state from Firebase, where the getter and setter annotations map running_state to the
 * key is_running.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class StatoMeeting (
    @get:PropertyName(value = "is_running")
    @set:PropertyName(value = "is_running")
    var running_state:Int = 0,
    @PropertyName(value = "posti_liberi")
    var posti_liberi:Int = 0
)
