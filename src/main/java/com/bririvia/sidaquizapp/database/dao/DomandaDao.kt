/*
 * Stores Domanda rows, reads them by id with or without a language, and deletes them by listato
 * and language.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Domanda

@Dao
interface DomandaDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertDomande(domande: ArrayList<Domanda>)

    /**
     * Filters by id only. If the same idDomanda exists in several languages, the query does not
     * fix which row is returned.
     */
    @Query("SELECT * FROM Domanda WHERE idDomanda= :idDomanda")
    fun getDomandaById(idDomanda: Long): Domanda?

    @Query("SELECT * FROM Domanda WHERE idDomanda= :idDomanda AND idLingua= :idLingua")
    fun getDomandaByIdAndLingua(idDomanda: Long, idLingua: Int): Domanda?

    @Query("DELETE FROM Domanda WHERE idListato = :idListato AND idLingua = :idLingua")
    fun deleteDomandaWithLinguaAndListato(idListato: Int, idLingua: Int)

    @Query("DELETE FROM Domanda")
    fun deleteAll()

}
