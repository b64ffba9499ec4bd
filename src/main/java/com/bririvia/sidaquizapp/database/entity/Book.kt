package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName

/**
 * JSON keys "idb", "name" and "corsi" map onto these fields; Listato and Message are matched by
 * their own names.
 */
data class Book (
    @SerializedName("idb") var Idb: Int = 0,
    @SerializedName("name") var Name: String? = null,
    var Listato: Int = 0,
    @SerializedName("corsi")
    var Corso: List<Corso>  = listOf(),

    var Message:String=""

) {}
