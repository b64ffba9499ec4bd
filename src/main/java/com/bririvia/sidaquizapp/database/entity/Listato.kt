/*
 * Mutable data record for a list entry, where every property has a default value, so it can be
 * built with no arguments.
 */
package com.bririvia.sidaquizapp.database.entity

data class Listato(
    var listId: Int = 0,

    var nome: String? = null,

    var kid: Int? = null,

    var verData: Int? = 0,

    var listType: Int? = 0,

    var listPlugin: Int? = 0,

    var lastVerData: Int? = 0,

    var wDescr: String? = null,

    var wTitle: String? = null
)
