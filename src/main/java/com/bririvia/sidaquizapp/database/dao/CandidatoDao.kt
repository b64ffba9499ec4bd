package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Candidato

/**
 * The table holds the current user. Reads take the first row, and storeInfoCandidato replaces a
 * row that has the same key.
 */
@Dao
interface CandidatoDao {
    /**
     * Ritorna il valore IDCandidato(ID) a cui e' associato l'utente corrente.
     */
    @Query("SELECT IDCandidato FROM Candidato LIMIT 1")
    fun getIDCandidato(): Int?

    @Query("SELECT IDMulti FROM Candidato")
    fun getIDMulti(): String?

    @Query("SELECT * FROM Candidato LIMIT 1")
    fun getInfoCandidato(): Candidato?

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun storeInfoCandidato(candidato: Candidato)

    /**
     * Cancella l'attuale utente (anche se ne puo' avere uno per volta)
     */
    @Query("DELETE FROM Candidato")
    fun deleteCandidati()

    /**
     * Controlla *dinamicamente* l'esistenza o meno di un utente restituendo `true` | `false`.
     */
    @Query("SELECT EXISTS (SELECT * FROM Candidato)")
    fun checkCandidatoExist(): Boolean
}
