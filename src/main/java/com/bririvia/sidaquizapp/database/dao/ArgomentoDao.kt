/*
 * Maintains the argomento table through bulk inserts that replace on conflict, a lookup by id, and
 * deletes that are scoped by listato or clear the whole table.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Argomento

@Dao
interface ArgomentoDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertArgomenti(argomenti: ArrayList<Argomento>)

    @Query("SELECT * FROM " + Argomento.TABLE_NAME + " WHERE idargomento = :idArgomento")
    fun getArgomentoById(idArgomento: Int): Argomento?

    @Query("DELETE FROM argomento WHERE kListati IN (SELECT kid FROM Listati WHERE listId = :idListato) AND idLingua = :idLingua")
    fun deleteArgomentoWithLinguaAndListato(idListato: Int, idLingua: Int)

    /**
     * Listati rows are matched by listId, and their kid values select argomento rows through
     * kListati. If no Listati row has that listId, nothing is deleted.
     */
    @Query("DELETE FROM argomento WHERE kListati IN (SELECT kid FROM Listati WHERE listId = :idListato)")
    fun deleteByListato(idListato: Int)

    @Query("DELETE FROM argomento")
    fun deleteAll()

}
