/*
 * Registration reply read by Gson; as a data class it gets generated equals, hashCode, copy and a
 * toString that lists every property, including mobileMgrtoken.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListato
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

data class AccountRegistrationResponse (

    @SerializedName("Result")
    val result: RSResult = RSResult(),

    @SerializedName("IDCandidato")
    val idCandidato: Int = 0,

    @SerializedName("CodiceQuiz")
    val codice: Codice? = null,

    @SerializedName("Listato")
    val infoListato: InfoListato? = null,

    @SerializedName("CensoredQuizCodeEmail")
    val censoredQuizCodeEmail: String? = null,

    @SerializedName("QuizCodeUsername")
    val quizCodeUsername: String? = null,

    @SerializedName("MobileMgrToken")
    var mobileMgrtoken: String = ""
)
