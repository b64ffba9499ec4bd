/*
 * Holds two mutable integer identifiers, idCandidato and idCodice, both defaulting to zero.
 */
package com.bririvia.sidaquizapp.codeutils.sharedpreferences

data class XamarinPreferences(
    var idCandidato: Int = 0,
    var idCodice: Int = 0,
)
