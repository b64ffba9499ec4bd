/*
 * A plain mutable record in which every property except id is nullable and defaults to null.
 */
package com.bririvia.sidaquizapp.database.entity

data class Lezione (
    var id : Int = 0,
    var IdSida : Int? = null,
    var idLezione : Int? = null,
    var listato : Int? = null,
    var lingua : Int? = null,
    var descr : String? = null,
    var icon : String? = null
)
