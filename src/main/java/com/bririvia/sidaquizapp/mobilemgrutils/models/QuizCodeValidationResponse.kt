/*
 * Holds the reply to a quiz-code check as Gson maps it: an RSResult, a verification number, and
 * plain and censored emails, all with non-null defaults.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

data class QuizCodeValidationResponse(
    @SerializedName("Result") val result: RSResult = RSResult(),
    @SerializedName("VerificationNumber") val verificationNumber: String = "",
    @SerializedName("PlainTextEmail") val plainTextEmail: String = "",
    @SerializedName("CensoredQuizCodeEmail") val censoredQuizCodeEmail: String = "",
)
