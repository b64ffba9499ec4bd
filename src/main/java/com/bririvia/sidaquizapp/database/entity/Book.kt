/*
 * Gson maps this record, reading the course list from the "corsi" key and message from "Message".
 */
package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName

data class Book (
    @SerializedName("idb") var idb: Int = 0,
    @SerializedName("name") var name: String? = null,
    var listato: Int = 0,
    @SerializedName("corsi")
    var corso: List<Corso>  = listOf(),

    @SerializedName("Message") var message:String=""

) {}
