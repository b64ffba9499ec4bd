/*
 * Maps a Room row of qe_mappa_quiz to a quiz item that Gson also reads and writes through short
 * JSON keys. The esitoX field holds an EEsitoX value as a Long.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX

@Entity(tableName = "qe_mappa_quiz")
data class Quiz(
    @PrimaryKey(autoGenerate = true ) @SerializedName("Id") var id: Int = 0,
    @SerializedName( "id" ) var idQeStatQuiz: Long? = null,
    @SerializedName( "e" ) var esitoX: Long = EEsitoX.NONSVOLTO.value, //default non svolto
    @SerializedName( "q" ) var questionIndex: Long? = null,
    @SerializedName( "a" ) var answerIndex: Long? = null,
    @SerializedName("SheetId") var sheetId: Int ? = null
) {
    /**
     * A quiz counts as not done both when it was skipped and when it was never initialised.
     */
    val isNonSvolto get() =
        this.esitoX == EEsitoX.NONSVOLTO.value ||
        this.esitoX == EEsitoX.NONINIZIALIZZATO.value

    val isCorretto get() =
        this.esitoX == EEsitoX.CORRETTO.value
}
