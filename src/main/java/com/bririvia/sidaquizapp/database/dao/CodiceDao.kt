/*
 * Manages the codice table, in which one code is treated as active; that code's kid, name and
 * language are read or set by its id.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Codice

@Dao
interface CodiceDao {


    @Query("DELETE FROM codice")
    fun deleteCodice()

    /**
     * Lists only codes that still have a schedaMask, sorted by descr and capped at 20 rows.
     */
    @Query("SELECT * FROM codice AS cod WHERE cod.schedaMask IS NOT NULL ORDER BY descr ASC LIMIT 20")
    fun getListaCodici(): List<Codice>

    @Query("SELECT * FROM codice WHERE idcodice = :idCodice")
    fun getCodiceById(idCodice: Int): Codice?

    @Query("SELECT kid FROM codice WHERE idcodice == :idCodiceAttivo")
    fun getKidFromCodiceAttivo(idCodiceAttivo: Int): Int

    /**
     * A null id compares equal to nothing, so no row matches and an empty name is returned.
     */
    @Query("SELECT COALESCE((SELECT descr FROM codice WHERE idcodice == :idCodiceAttivo), '')")
    fun getNomeCodiceAttivo(idCodiceAttivo: Int?): String

    /**
     * Clears schedaMask on every code except the given one, so getListaCodici afterwards lists at
     * most that code.
     */
    @Query("UPDATE CODICE SET schedaMask = NULL WHERE idcodice != :idcodiceattivo")
    fun setSchedeMaskToNull( idcodiceattivo: Int)

    @Query("UPDATE codice SET idLingua = :idLingua WHERE idcodice = :idCodice")
    fun updateCurrentLanguage(idLingua: Int, idCodice: Int)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun storeListaCodici(listaCodici: List<Codice>)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun storeCodice(codice: Codice)


}
