/*
 * Gson-serializable body carrying a single quiz code under JSON key "QuizCode".
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

data class QuizCodeValidationRequest(
    @SerializedName(value = "QuizCode")
    val quizCode: String = "",
)
