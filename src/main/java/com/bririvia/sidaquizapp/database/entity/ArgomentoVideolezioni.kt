package com.bririvia.sidaquizapp.database.entity

/**
 * Only Id is required; dbiType defaults to -1.
 */
data class ArgomentoVideolezioni(

    var Id: Int,

    var Tipo : Int = 0,

    var Descrizione : String = "",

    var Play : Int = 0,

    var Gruppo : Int = 0,

    var dbiType: Int = -1

)
