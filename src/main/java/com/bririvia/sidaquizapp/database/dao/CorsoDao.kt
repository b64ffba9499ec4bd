/*
 * Stores Corso rows and lists the ones that match both a listId and a book. Inserts replace
 * conflicting rows, and deleteAll clears the table.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Corso

@Dao
interface CorsoDao {

    /**
     * ritorna lista di corsi in base all'idListato corrente e all'book corrente
     */
    @Query("SELECT * FROM CORSO WHERE listId = :idListato AND book = :idb")
    fun getCorsoListFromListatoAndBook(
        idListato: Int,
        idb: Int
    ): List<Corso>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertCorsi(corsi: ArrayList<Corso>)

    @Query("DELETE FROM CORSO")
    fun deleteAll()
}
