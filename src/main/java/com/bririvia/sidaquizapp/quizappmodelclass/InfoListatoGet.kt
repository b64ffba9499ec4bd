package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each property to the JSON key in its SerializedName, so ListId reads "IDListato",
 * Descr "WDescr" and Title "WTitle"; renaming properties is safe, changing keys is not.
 */
data class InfoListatoGet(
    @SerializedName("IDListato") var ListId: Int? = null,
    @SerializedName("VerData") var VerData: Int? = null,
    @SerializedName("Nome") var Nome: String? = null,
    @SerializedName("Kid") var Kid: Int? = null,
    @SerializedName("ListType") var ListType: Int? = null,
    @SerializedName("ListPlugin") var ListPlugin: Int? = null,
    @SerializedName("Lingue") var Lingue: ArrayList<Int> = arrayListOf(),
    @SerializedName("LastVerData") var LastVerData: Int? = null,
    @SerializedName("WDescr") var Descr: String? = null,
    @SerializedName("WTitle") var Title: String? = null
)
