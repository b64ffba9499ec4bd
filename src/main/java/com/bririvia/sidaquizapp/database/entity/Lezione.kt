package com.bririvia.sidaquizapp.database.entity

/**
 * Lesson record; every field but Id is nullable and defaults to null.
 */
data class Lezione (
    var Id : Int = 0,
    var IdSida : Int? = null,
    var IdLezione : Int? = null,
    var Listato : Int? = null,
    var Lingua : Int? = null,
    var Descr : String? = null,
    var Icon : String? = null
)
