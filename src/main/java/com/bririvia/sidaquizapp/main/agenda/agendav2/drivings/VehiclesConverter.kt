/*
 * Turns a Firebase snapshot of vehicle nodes into a Veicoli map keyed by each child's key,
 * skipping children that don't deserialize to a Veicolo.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.google.firebase.database.DataSnapshot
import com.bririvia.sidaquizapp.quizappmodelclass.Veicoli
import com.bririvia.sidaquizapp.quizappmodelclass.Veicolo

class VehiclesConverter(private val snapshot: DataSnapshot): ConverterKeyValue<Veicolo>() {

    /**
     * Rebuilt on every read, so each access walks the snapshot again and returns a new Veicoli.
     */
    val vehicles: Veicoli get() {
        val veicoli = Veicoli()

        snapshot?.children?.forEach { childsnapshot ->
            childsnapshot.getValue(Veicolo::class.java)?.let { veicolo ->
                veicoli.veicoli[childsnapshot.key!!] = veicolo
            }
        }

        return veicoli
    }
}
