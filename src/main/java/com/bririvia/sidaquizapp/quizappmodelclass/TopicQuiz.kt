/*
 * Gson model of a topic entry; every field is nullable and stays null when its JSON key is absent.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class TopicQuiz(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("arg")
    var arg: Int? = null,

    @SerializedName("descr")
    var descr: String? = null,

    @SerializedName("ai")
    var ai: Int? = null
)
