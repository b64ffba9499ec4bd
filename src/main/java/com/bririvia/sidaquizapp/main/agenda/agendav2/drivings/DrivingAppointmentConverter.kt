/*
 * Turns a snapshot of booking children into this candidate's bookings. The result is either a map
 * keyed by child key or a list with numeric ids sorted by orario in descending order. Both methods
 * parse the snapshot again into a new Prenotate on every call.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.google.firebase.database.DataSnapshot
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotate
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotazione
import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneConId

class DrivingAppointmentConverter(private val snapshot: DataSnapshot,
                                  private val candidato: Candidato) : ConverterKeyValue<Map<String, Prenotazione>>() {
    fun getDrivingAppointment(): Map<String, Prenotazione>{
        val prenotate = Prenotate()
        prenotate.apply {
            // Fills Prenotate's map through a mutable cast; children that deserialize to null are
            // skipped.
            val mappa = this.prenotate as MutableMap<String, Prenotazione>

            snapshot?.let { snapshot ->
                for (ds in snapshot.children) {
                    ds.getValue(Prenotazione::class.java)?.let { value ->
                        mappa[ds.key!!] = (value)
                    }
                }
            }
        }
        // Filters by id_web_candidato, so the result holds only this candidate's bookings even if
        // the snapshot came from an unfiltered node.
        return prenotate.prenotate.filterValues {
            (it.id_web_candidato == candidato.IDCandidato)
        }
    }

    fun getDrivingAppointmentId(): List<PrenotazioneConId>{
        val prenotate = Prenotate()
        prenotate.apply {
            val mappa = this.prenotate as MutableMap<String, Prenotazione>

            snapshot?.let { snapshot ->
                for (ds in snapshot.children) {
                    ds.getValue(Prenotazione::class.java)?.let { value ->
                        mappa[ds.key!!] = (value)
                    }
                }
            }
        }
        // Keys that are not integers are dropped. For example, key "42" becomes id 42, while "abc"
        // is skipped, along with bookings of other candidates.
        return prenotate.prenotate.mapNotNull { entry ->
            entry.key.toIntOrNull()?.let { id ->
                if (entry.value.id_web_candidato == candidato.IDCandidato) {
                    PrenotazioneConId(id, entry.value)
                } else {
                    null  // Filter out entries that do not match
                }
            }
        }.sortedByDescending { it.prenotazione.orario }
    }
}
