/*
 * Stores Gruppo rows and lists the ones that match a listato, an Idb and an Idc all at once;
 * deleteAll clears the table.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Gruppo

@Dao
interface GruppoDao {

    /**
     * ritorna liste di gruppi in base al [idListato] e all'book e corso corrente
     */
    @Query("SELECT * FROM GRUPPO WHERE Listato = :idListato AND Idb = :idb AND Idc = :idc")
    fun getGruppoListFromListatoBookAndCorso(
        idListato: Int,
        idb: Int,
        idc: Int
    ): List<Gruppo>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertGruppi(gruppi: ArrayList<Gruppo>)

    @Query("DELETE FROM GRUPPO")
    fun deleteAll()
}
