/*
 * Holds one list record parsed by Gson, each property bound to its JSON key through
 * @SerializedName, including title, description, version numbers and language ids.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-argument constructor: missing numeric and
 * string keys stay null, and missing Lingue gives an empty list.
 */
data class InfoListatoGet(
    @SerializedName("IDListato") var listId: Int? = null,
    @SerializedName("VerData") var verData: Int? = null,
    @SerializedName("Nome") var nome: String? = null,
    @SerializedName("Kid") var kid: Int? = null,
    @SerializedName("ListType") var listType: Int? = null,
    @SerializedName("ListPlugin") var listPlugin: Int? = null,
    @SerializedName("Lingue") var lingue: ArrayList<Int> = arrayListOf(),
    @SerializedName("LastVerData") var lastVerData: Int? = null,
    @SerializedName("WDescr") var descr: String? = null,
    @SerializedName("WTitle") var title: String? = null
)
