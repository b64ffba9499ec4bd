package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX

@Entity(tableName = "qe_mappa_quiz")
data class Quiz(
    @PrimaryKey(autoGenerate = true ) var Id: Int = 0,
    @SerializedName( "id" ) var IdQeStatQuiz: Long? = null,
    @SerializedName( "e" ) var EsitoX: Long = EEsitoX.NONSVOLTO.value, //default non svolto
    @SerializedName( "q" ) var QuestionIndex: Long? = null,
    @SerializedName( "a" ) var AnswerIndex: Long? = null,
    var SheetId: Int ? = null
) {
    /**
     * Both not-done and not-initialized results count as unanswered.
     */
    val isNonSvolto get() =
        this.EsitoX == EEsitoX.NONSVOLTO.value ||
        this.EsitoX == EEsitoX.NONINIZIALIZZATO.value

    val isCorretto get() =
        this.EsitoX == EEsitoX.CORRETTO.value
}
