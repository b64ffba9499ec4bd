/*
 * Keeps the Listati table, with lookups by listId or by kid, the value that CodiceDao reads from a
 * codice row.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Listato

@Dao
interface ListatoDao {

    /**
     * Writes all nine columns and replaces any row that clashes on a key, so no earlier value of a
     * column survives the call.
     */
    @Query("INSERT OR REPLACE INTO Listati (listId, nome, kid, verData, listType, listPlugin, lastVerData, w_descr, w_title) VALUES (:listId,:nome,:kid,:verData,:listType,:listPlugin,:lastVerData,:wDescr,:wTitle)")
    fun updateListato(
        listId: Int,
        nome: String?,
        kid: Int,
        verData: Int,
        listType: Int,
        listPlugin: Int,
        lastVerData: Int,
        wDescr: String?,
        wTitle: String?
    )

    @Query("SELECT * FROM Listati")
    fun getAllListati(): List<Listato>

    /**
     * The non-null return assumes a listato exists for this kid. getListatoFromKidNullable runs
     * the same query and returns null instead.
     */
    @Query("SELECT * FROM Listati WHERE kid = :kidCodice")
    fun getListatoFromKid(kidCodice: Int): Listato

    @Query("SELECT * FROM Listati WHERE kid = :kidCodice")
    fun getListatoFromKidNullable(kidCodice: Int): Listato?

    @Query("SELECT * FROM Listati WHERE listId = :idListato")
    fun getListatoFromIdListato(idListato: Int): Listato

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertListato(listato: Listato)

    @Query("DELETE FROM Listati")
    fun deleteAll()
}
