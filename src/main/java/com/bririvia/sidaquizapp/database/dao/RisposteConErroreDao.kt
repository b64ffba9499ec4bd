/*
 * Records RisposteConErrore rows keyed by question, answer, listato and language, and reads or
 * deletes them on those keys.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.RisposteConErrore

@Dao
interface RisposteConErroreDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertRisposteConErrore(risposteConErroreList: List<RisposteConErrore>?)

    @Query(
        "SELECT * FROM RisposteConErrore WHERE idDomanda = :idDomanda AND idRisposta = :idRisposta AND ListatoDomanda = :listatoDomanda AND idLingua = :idLingua"
    )
    /**
     * Returns null when no row matches all four values.
     */
    fun getFromDomandaAndRispostaAndListato(
        idDomanda: Long, idRisposta: Long,
        listatoDomanda: Int, idLingua: Int
    ): RisposteConErrore?

    @Query(
        "DELETE FROM RisposteConErrore WHERE idDomanda in (select idDomanda FROM Domanda WHERE idlistato = :idListato) AND idLingua = :idLingua"
    )
    /**
     * Finds the questions through the Domanda table, so it must run while those Domanda rows still
     * exist. Once deleteDomandaWithLinguaAndListato has removed them, this deletes nothing.
     */
    fun deleteRisposteConErroreWithListatoAndLingua(idListato: Int, idLingua: Int)

    @Query("DELETE FROM RisposteConErrore")
    fun deleteAll()
}
