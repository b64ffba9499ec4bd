package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable because any key may be absent; only Lingue defaults to an empty list.
 */
data class InfoListato(
    @SerializedName("ListId")
    var ListId: Int? = null,
    @SerializedName("VerData")
    var VerData: Int? = null,
    @SerializedName("Nome")
    var Nome: String? = null,
    @SerializedName("Kid")
    var Kid: Int? = null,
    @SerializedName("ListType")
    var ListType: Int? = null,
    @SerializedName("ListPlugin")
    var ListPlugin: Int? = null,
    @SerializedName("Lingue")
    var Lingue: ArrayList<Int> = ArrayList(),
    @SerializedName("LastVerData")
    var LastVerData: Int? = null,
    @SerializedName("Descr")
    var Descr: String? = null,
    @SerializedName("Title")
    var Title: String? = null
) {
    /**
     * Copies fields in constructor order into InfoListatoGet, so reordering either class's
     * parameters silently swaps values. Lingue passes the same list instance, so later changes
     * show in both objects.
     */
    fun toInfoListatoGet() = InfoListatoGet(
        ListId,
        VerData,
        Nome,
        Kid,
        ListType,
        ListPlugin,
        Lingue,
        LastVerData,
        Descr,
        Title
    )
}
