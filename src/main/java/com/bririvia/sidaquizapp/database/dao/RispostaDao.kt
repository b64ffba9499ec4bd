/*
 * Stores Risposta rows, reads them by id with or without a language, and deletes them by listato
 * and language.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Risposta

@Dao
interface RispostaDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertRisposte(risposte: ArrayList<Risposta>)

    /**
     * The non-null return assumes a row exists for both the id and the language.
     */
    @Query("SELECT * FROM Risposta WHERE idRisposta = :idRisposta AND idLingua = :idLingua")
    fun getRispostaByIdAndLingua(idRisposta: Long, idLingua: Int): Risposta

    /**
     * Filters by id only. If the answer is stored in several languages, the query does not fix
     * which one is returned.
     */
    @Query("SELECT * FROM Risposta WHERE idRisposta = :idRisposta")
    fun getRispostaById(idRisposta: Long): Risposta

    @Query("DELETE FROM Risposta WHERE idListato = :idListato AND idLingua = :idLingua")
    fun deleteRispostaWithListatoAndLingua(idListato: Int, idLingua: Int)

    @Query("DELETE FROM Risposta")
    fun deleteAll()
}
