/*
 * Gson fills this from a response's "Result" object and "_listati" array; absent keys keep the
 * empty defaults.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class GetInfoListati(
    @SerializedName("Result")
    var result: RSResult = RSResult(),
    @SerializedName("_listati")
    var listati: ArrayList<InfoListatoGet> = ArrayList()
)
