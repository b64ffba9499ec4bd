/*
 * Mutable data record for a language entry, where every property has a default value.
 */
package com.bririvia.sidaquizapp.database.entity

/**
 * idLingua defaults to -1, idListato to 3, and the nullable Int fields start as null.
 */
data class Lingua(
    var verData: Int? = null,

    var idLingua: Int = -1,

    var idListato: Int = 3,

    var salvata: Int? = null,

    var aggiorna: Int? = null,

    var immagine: Int = 0,

    var nome: String = "",

    var traduzione: String = "",

    var majorUpdate: Int? = null
)
