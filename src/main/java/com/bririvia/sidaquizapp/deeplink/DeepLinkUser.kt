/*
 * Holds a numeric identifier and a code string, both defaulting to empty values.
 */
package com.bririvia.sidaquizapp.deeplink

data class DeepLinkUser (
    val idAuto: Int = 0,
    val codice: String = ""
)
