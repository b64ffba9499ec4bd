/*
 * Provides a reified helper that copies each child of a Firebase snapshot into the caller's map
 * under the child's key. Children that deserialize to null are skipped.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.google.firebase.database.DataSnapshot

open class ConverterKeyValue<out T> {
    inline fun <reified T> parseKeyValue(mappa: MutableMap<String, T>, dataSnapshot: DataSnapshot?) {
        dataSnapshot?.let { snapshot ->
            for (ds in snapshot.children) {
                // Create class object with generics at runtime
                ds.getValue(T::class.java)?.let { value ->
                    mappa.put(ds.key!!, value)
                }
            }
        }
    }
}
