/*
 * Holds three account identifiers that Gson maps from the IDCandidato, IDAuto and IDMulti keys.
 * paramsToString is protected so that subclasses put the same field text into their own toString.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

open class AccountIds(
    @SerializedName("IDCandidato")
    var idCandidato: Int = 0,

    @SerializedName("IDAuto")
    var idAuto: Int = 0,

    @SerializedName("IDMulti")
    var idMulti: String = "",
) {
    protected fun paramsToString(): String {
        return "idCandidato=$idCandidato, idAuto=$idAuto, idMulti=$idMulti"
    }
    override fun toString(): String {
        return "AccountIds(${paramsToString()})"
    }
}
