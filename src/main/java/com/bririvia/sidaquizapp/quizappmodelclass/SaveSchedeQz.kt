/*
 * Gson pair of nullable Long values under the JSON keys "e" and "id".
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class SaveSchedeQz(
    @SerializedName("e")   var e: Long? = null,
    @SerializedName("id")  var id: Long? = null
)
