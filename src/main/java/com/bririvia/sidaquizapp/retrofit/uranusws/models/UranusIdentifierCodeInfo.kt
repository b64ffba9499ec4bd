/*
 * Bundles an UranusIdentifier with the active-code id, kid and language id. It can be built from a
 * LoginData response or from the current session.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.models

import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

data class UranusIdentifierCodeInfo (
    val identifiers: UranusIdentifier,
    val idCodiceAttivo: Int,
    val kid: Int,
    val languageId: Int
) {
    /**
     * These two getters read through to identifiers each time rather than holding copies.
     */
    val idCandidato: Int get() = identifiers.idCandidato
    val idMulti: String get() = identifiers.idMulti

    /**
     * Both ids come from candidatoData; kid and languageId come from codiceAttivo.
     */
    constructor(loginData: LoginData) : this(
        UranusIdentifier(loginData.candidatoData.IDCandidato, loginData.candidatoData.iDMultisede),
        loginData.candidatoData.idCodiceAttivo,
        loginData.codiceAttivo.kid,
        loginData.codiceAttivo.linguaAttiva
    )

    /**
     * idCandidato comes straight from the retriever, but idMulti comes from candidatoLoggato.
     */
    constructor(userdata: SessionUserRetriever) : this(
        UranusIdentifier(
        userdata.idCandidato,
        userdata.candidatoLoggato.iDMultisede),
        userdata.idCodiceAttivo,
        userdata.codiceAttivo.kid,
        userdata.codiceAttivo.linguaAttiva
    )
}
