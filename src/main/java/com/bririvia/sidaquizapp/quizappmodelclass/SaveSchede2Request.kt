/*
 * Gson request wrapping an IDQuizCasa value and a list of SaveSchede2 entries sent under
 * "_saveSchede2".
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class SaveSchede2Request(
    @SerializedName("IDQuizCasa")  var IDQuizCasa: Int? = null,
    @SerializedName("_saveSchede2")  var saveSchede2: ArrayList<SaveSchede2> = arrayListOf()
)
