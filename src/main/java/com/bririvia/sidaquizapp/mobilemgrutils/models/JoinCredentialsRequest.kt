/*
 * Extends RSCredentials with IDCandidato and RichiediListati fields, passing the given credentials
 * on to the RSCredentials constructor.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

class JoinCredentialsRequest(idCandidato: Int = 0, richiediListati: Boolean, rsCredentials: RSCredentials) : RSCredentials(rsCredentials) {
    @SerializedName("IDCandidato")
    val idCandidato: Int = idCandidato
    @SerializedName("RichiediListati")
    val richiediListati: Boolean = richiediListati

    override fun toString(): String {
        // Appends only idCandidato to the inherited paramsToString output.
        return "AccountLoginRequest(${paramsToString()}, idCandidato=$idCandidato})"
    }
}
