/*
 * Models a course with its groups, read through Gson names, and reports whether any group holds
 * schede.
 */
package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName

data class Corso(
    @SerializedName("Idb") var idb: Int = 0,
    @SerializedName("Idc") var idc: Int = 0,
    @SerializedName("name") var name: String? = null,
    @field:SerializedName("iconacorso") var IconaCorso: Int? = null,
    var listato: Int = 0,

    @SerializedName("gruppi") var gruppo: List<Gruppo> = emptyList(),
    var CorsiImage: List<Int> = emptyList()
) {
    fun ciSonoSchede():Boolean {
        // Counts the groups with a non-empty schedeList, so an empty gruppo list gives zero and
        // the method returns false.
        var gruppiNonVuoti=0
        for(gruppo in this.gruppo){
            val schedeList = gruppo.schedeList
            if(schedeList.isNotEmpty()) gruppiNonVuoti += 1
        }
        return gruppiNonVuoti > 0
    }
}
