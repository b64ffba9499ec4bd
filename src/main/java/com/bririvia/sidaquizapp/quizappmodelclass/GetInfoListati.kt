package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Gson maps "Result" and "_listati"; missing keys leave the default empty result and empty list.
 */
data class GetInfoListati(
    @SerializedName("Result")
    var Result: RSResult = RSResult(),
    @SerializedName("_listati")
    var Listati: ArrayList<InfoListatoGet> = ArrayList()
)
