/*
 * Gson model of one entry, with nullable fields under short JSON keys and a list of SaveSchedeQz
 * items.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * id has no annotation, so Gson uses the name "id", and qz starts as an empty list rather than
 * null.
 */
data class SaveSchede2(
    var id: Int? = null,
    @SerializedName("ids_hw")    var idsHw: Int? = null,
    @SerializedName("ids_lw")    var idsLw: Int? = null,
    @SerializedName("tm")    var tm: String? = null,
    @SerializedName("salt")    var salt: Int? = null,
    @SerializedName("err")    var err: Int? = null,
    @SerializedName("lng")    var lng: Int? = null,
    @SerializedName("tott")    var tott: Int? = null,
    @SerializedName("qz")    var qz: ArrayList<SaveSchedeQz> = arrayListOf()
)
