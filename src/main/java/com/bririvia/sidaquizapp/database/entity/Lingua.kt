package com.bririvia.sidaquizapp.database.entity

/**
 * IdLingua defaults to -1 and IdListato to 3 until set.
 */
data class Lingua(
    var VerData: Int? = null,

    var IdLingua: Int = -1,

    var IdListato: Int = 3,

    var Salvata: Int? = null,

    var Aggiorna: Int? = null,

    var Immagine: Int = 0,

    var Nome: String = "",

    var Traduzione: String = "",

    var MajorUpdate: Int? = null
)
