/*
 * Maps a candidate, school and code record to and from the Firebase Realtime Database, ignoring
 * stored properties it lacks.
 */
package com.bririvia.sidaquizapp.firebase.authmodel

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName

@IgnoreExtraProperties
data class ConnectionQuizAppData(
    @PropertyName("idweb_candidato") var idweb_candidato: Int = 0,
    @PropertyName("idweb_autoscuola") var idweb_autoscuola: Int = 0,
    @PropertyName("quizapp_code") var quizapp_code: String = ""
    ) {

    /**
     * Only the candidate id, when above 0, and a non-empty code become keys; the school id never
     * does.
     */
    fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()

        if (idweb_candidato > 0) map["idweb_candidato"] = idweb_candidato
        if (quizapp_code.isNotEmpty()) map["quizapp_code"] = quizapp_code

        return map
    }
}
