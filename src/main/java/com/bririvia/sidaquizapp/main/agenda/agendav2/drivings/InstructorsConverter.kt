/*
 * Parses a snapshot of instructor children into an Istruttori whose map holds each child under its
 * key. Children that deserialize to null are skipped.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.google.firebase.database.DataSnapshot
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttore
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttori

class InstructorsConverter(private val snapshot: DataSnapshot) : ConverterKeyValue<Istruttore>() {
    /**
     * This is a getter, so each access parses the snapshot again and returns a new Istruttori.
     */
    val instructors: Istruttori get() {
        val istruttori = Istruttori()
        istruttori.apply {
            val mappa = this.istruttori as MutableMap<String, Istruttore>

            snapshot?.let { snapshot ->
                for (ds in snapshot.children) {
                    ds.getValue(Istruttore::class.java)?.let { value ->
                        mappa[ds.key!!] = (value)
                    }
                }
            }
        }
        return istruttori
    }
}
