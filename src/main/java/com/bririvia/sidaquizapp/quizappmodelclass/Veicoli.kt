/*
 * Firebase-mapped holder of vehicles keyed by id strings, with a lookup of a vehicle's
 * description.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

data class Veicoli(
    @PropertyName("veicoli")
    var veicoli: MutableMap<String, Veicolo> = mutableMapOf()
) {
    fun getNameById(idVehicle: Int): String {

        // The Int id is turned into text to match the map keys, so 5 looks up "5", and an absent
        // id gives an empty string.
        return veicoli[idVehicle.toString()]?.desc ?: ""
    }
}
