/*
 * Room entity for a topic row, keyed by id, with list, language and description.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Argomento")
data class Argomento(
    @PrimaryKey
    var id: Int = 0,
    var IdArgomento: Int? = null,
    var listato: Int? = null,
    var lingua: Int? = null,
    var descr: String? = null
) {
    companion object {
        const val TABLE_NAME = "Argomento"
    }
}
