/*
 * Plain data record holding a topic's fields; only id has no default.
 */
package com.bririvia.sidaquizapp.database.entity

data class ArgomentoVideolezioni(

    var id: Int,

    var Tipo : Int = 0,

    var descrizione : String = "",

    var play : Int = 0,

    var gruppo : Int = 0,

    var dbiType: Int = -1

)
