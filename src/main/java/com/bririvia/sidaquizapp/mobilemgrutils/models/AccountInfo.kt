/*
 * Extends the account identifiers with quiz codes, a listing, an email and an optional SgcHost,
 * all read from JSON by Gson. The three id parameters are plain constructor arguments that are
 * passed straight to AccountIds.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListato

class AccountInfo(
    @SerializedName("ListaCodici")
    var listaCodici:ArrayList<Codice> = arrayListOf(),

    @SerializedName("Listato")
    var infoListato: InfoListato = InfoListato(),

    @SerializedName("Email")
    var email: String = "",

    @SerializedName("SgcHost")
    val sgcHost: SgcRunningHost? = null,

    idCandidato: Int = 0,
    idAuto: Int = 0,
    idMulti: String = ""
) : AccountIds(
    idCandidato = idCandidato,
    idAuto = idAuto,
    idMulti = idMulti
) {
    /**
     * Leaves out email and sgcHost, and puts the inherited id text first.
     */
    override fun toString(): String {
        return "AccountInfo(${paramsToString()}, listaCodici=$listaCodici, infoListato=$infoListato)"
    }
}
