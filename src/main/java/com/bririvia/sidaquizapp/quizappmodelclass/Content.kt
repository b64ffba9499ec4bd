/*
 * Holds a nullable page string that Gson reads from the JSON key content.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("content")
    var contentPage: String? = null
)
