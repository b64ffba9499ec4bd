/*
 * Maps a terminal record in Firebase Realtime Database; @Exclude keeps keyTerminale out of what is
 * read and written.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties data class TerminaliConnessi(
    @field:Exclude
    @JvmField
    var keyTerminale: String = "",
    var connesso: Int = 0,
    var id_candidato: Int = 0
) {
    /**
     * Builds a record with keyTerminale left empty.
     */
    constructor(connesso: Int, id_candidato: Int) : this("", connesso, id_candidato)
}
