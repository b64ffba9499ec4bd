/*
 * Pairs the integer idCandidato with the string idMulti; the defaults are 0 and empty.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.models

import com.bririvia.sidaquizapp.shared.SessionUserRetriever

data class UranusIdentifier (
    val idCandidato: Int = 0,
    val idMulti: String = ""
) {
    /**
     * Fills the pair from the session's idCandidato and iDMultisede values.
     */
    constructor(sessionUserRetriever: SessionUserRetriever) : this(
        sessionUserRetriever.idCandidato, sessionUserRetriever.iDMultisede)
}
