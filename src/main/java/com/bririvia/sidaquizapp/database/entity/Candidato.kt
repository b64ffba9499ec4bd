/*
 * Holds a candidate's login data; the getters turn a null multi-site id into an empty string and a
 * null active-code id into zero.
 */
package com.bririvia.sidaquizapp.database.entity

data class Candidato(
    var IDCandidato: Int = 0,
    var username: String = "",
    var password: String = "",
    var mail: String? = "",
    var IDAuto: Int? = 0,
    var IDMulti: String? = "",
    var IDCodiceAttivo: Int? = null
){
    val iDMultisede: String get() {
        return IDMulti?:""
    }

    val idCodiceAttivo: Int get() {
        return IDCodiceAttivo?:0
    }

    /**
     * A null active code and a zero active code both count as no linked code.
     */
    fun nessunCodiceCollegato():Boolean {
        return idCodiceAttivo==0
    }
}
