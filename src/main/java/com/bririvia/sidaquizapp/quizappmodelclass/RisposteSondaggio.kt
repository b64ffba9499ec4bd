/*
 * Firebase Realtime Database record; field annotations map "esito" and "id_candidato" onto the
 * properties.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class RisposteSondaggio(
    @field:PropertyName("esito") var esito: Boolean = false,
    @field:PropertyName("id_candidato") var id_candidato: Int = 0,
){
    /**
     * Inverts esito into an index: false yields 1, true yields 0.
     */
    val indiceRisposta: Int
        get() = when (!esito) { true -> 1 else -> 0}
}
