/*
 * Holds a server response that Gson fills from the JSON keys named in @SerializedName; Result and
 * the qz list default to empty objects rather than null.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class LoadScheda2Result(
    @SerializedName("Result") var result: RSResult = RSResult(),
    @SerializedName("tm")
    var tm: String? = null,
    @SerializedName("salt")
    var salt: Int? = null,
    @SerializedName("err")
    var err: Int? = null,
    @SerializedName("lng")
    var lng: Int? = null,
    @SerializedName("tott")
    var tott: Int? = null,
    @SerializedName("qz")
    var qz: ArrayList<SaveSchedeQz> = ArrayList()
)
