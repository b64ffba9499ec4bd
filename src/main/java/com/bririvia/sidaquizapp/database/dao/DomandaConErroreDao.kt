/*
 * Records DomandeConErrore rows, reads them by question, listato and language, and deletes them by
 * listato and language or all at once.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.DomandeConErrore

@Dao
interface DomandaConErroreDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertDomandeConErrore(domandeConErroreList: List<DomandeConErrore>?)

    @Query(
        "SELECT * FROM DomandeConErrore WHERE idDomanda = :idDomanda AND idListatoDomanda = :listatoDomanda AND idLingua = :idLingua"
    )
    fun getFromDomandaAndListato(idDomanda: Long, listatoDomanda: Int, idLingua: Int): DomandeConErrore?

    @Query(
        "DELETE FROM DomandeConErrore Where idDomanda in (select idDomanda FROM Domanda WHERE idlistato=:idListato) AND idLingua = :idLingua"
    )
    /**
     * Finds the questions through their listato in the Domanda table, so it must run before those
     * Domanda rows are deleted; otherwise the subquery finds nothing and no row is removed.
     */
    fun deleteDomandaConErroreWithListatoAndLingua(idListato: Int, idLingua: Int)

    @Query("DELETE FROM DomandeConErrore")
    fun deleteAll()
}
