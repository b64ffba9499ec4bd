/*
 * Carries one candidate id, mapped by Gson to the JSON key IDCandidato.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class CandidateIdData(
    @SerializedName("IDCandidato")
    val idCandidato: Int
)
