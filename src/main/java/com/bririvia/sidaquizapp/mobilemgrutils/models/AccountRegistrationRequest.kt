/*
 * Registration request body made of the inherited credentials plus an optional QuizCode, which
 * stays null when none is given.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

class AccountRegistrationRequest(
    @SerializedName("QuizCode")
    val quizCode: String? = null,

    rsCredentials: RSCredentials
) : RSCredentials(rsCredentials) {
    override fun toString(): String {
        return "AccountRegistrationRequest(${paramsToString()}, quizCode='$quizCode')"
    }
}
