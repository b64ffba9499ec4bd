package com.bririvia.sidaquizapp.database.entity

/**
 * ListId defaults to 0 until set.
 */
data class Listato(
    var ListId: Int = 0,

    var Nome: String? = null,

    var Kid: Int? = null,

    var VerData: Int? = 0,

    var ListType: Int? = 0,

    var ListPlugin: Int? = 0,

    var LastVerData: Int? = 0,

    var WDescr: String? = null,

    var WTitle: String? = null
)
