/*
 * Holds one list entry that Gson decodes from capitalized JSON keys, with nullable fields and an
 * empty language list by default; toInfoListatoGet turns it into an InfoListatoGet.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class InfoListato(
    @SerializedName("ListId")
    var listId: Int? = null,
    @SerializedName("VerData")
    var verData: Int? = null,
    @SerializedName("Nome")
    var nome: String? = null,
    @SerializedName("Kid")
    var kid: Int? = null,
    @SerializedName("ListType")
    var listType: Int? = null,
    @SerializedName("ListPlugin")
    var listPlugin: Int? = null,
    @SerializedName("Lingue")
    var lingue: ArrayList<Int> = ArrayList(),
    @SerializedName("LastVerData")
    var lastVerData: Int? = null,
    @SerializedName("Descr")
    var descr: String? = null,
    @SerializedName("Title")
    var title: String? = null
) {
    /**
     * Arguments are passed by position in declaration order, so reordering either constructor's
     * parameters would put same-typed values, such as the Int ids, into the wrong fields without a
     * compile error.
     */
    fun toInfoListatoGet() = InfoListatoGet(
        listId,
        verData,
        nome,
        kid,
        listType,
        listPlugin,
        lingue,
        lastVerData,
        descr,
        title
    )
}
