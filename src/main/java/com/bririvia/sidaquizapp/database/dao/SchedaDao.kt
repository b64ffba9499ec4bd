/*
 * Room data-access interface for the Scheda table. It reads sheets filtered by candidate, code,
 * list and the status columns Fatta, Salvata, Archiviata and Somministrata, inserts them singly or
 * in bulk, and writes results back once a sheet is worked on. Room generates the implementation.
 * None of the methods is a suspend function, so callers choose the thread each call runs on.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.bririvia.sidaquizapp.database.entity.Scheda

@Dao
interface SchedaDao {

    @Query("SELECT * FROM Scheda")
    fun getOfficialSheetList(): List<Scheda>

    @Query("DELETE FROM Scheda")
    fun deleteAll()

    /**
     * A row matches when Somministrata equals idListato or is below 6, its Archiviata is tipo1 or
     * tipo2, and it is not yet done (Fatta = 0); for example, with idListato 8, a row with
     * Somministrata 3 still matches through the < 6 test.
     */
    @Query("SELECT * FROM Scheda WHERE (Somministrata = :idListato OR Somministrata < 6) AND (Archiviata = :tipo1 OR Archiviata = :tipo2) AND Fatta = 0")
    fun getCustomSheetList(
        idListato: Int,
        tipo1: Int,
        tipo2: Int,
    ): List<Scheda>

    @Query("SELECT * FROM Scheda WHERE Listato = :idListato AND Idonea = -1 AND Fatta = 1")
    fun getCustomSheetListInterrotte(
        idListato: Int,
    ): List<Scheda>

    @Query("SELECT * FROM Scheda WHERE IdCandidato = :idCandidato AND IdCodice = :idCodice AND Fatta = 1")
    fun getSchedeToSaveRemote(
        idCandidato: Int,
        idCodice: Int,
    ): List<Scheda>

    @Query("SELECT COUNT(*) FROM Scheda WHERE IdCodice = :idCodice")
    fun getNumeroSchedeDelCodice(
        idCodice: Int,
    ): Int


    /**
     * Keeps rows in Archiviata state 0, 1 or 3, plus rows that are done, in Salvata state 2 and
     * enabled, ordered by Id so callers see sheets in insertion order.
     */
    @Query("SELECT * FROM Scheda WHERE IdCodice = :idCodice AND IdCandidato = :idCandidato AND ((Archiviata = 0 OR Archiviata = 1 OR Archiviata = 3) OR (Fatta = 1 AND Salvata = 2 AND Abilitata = 1)) ORDER BY Id ASC")
    fun getSchedeListFromListatoCandidatoAndCodice(
        idListato: Int,
        idb: Int,
        idc: Int,
        idg: Int,
        idCandidato: Int,
        idCodice: Int
    ): List<Scheda>

    /**
     * Looks a sheet up by the full combination of IdsHw, IdsLw, candidate, code and list.
     */
    @Query("SELECT * FROM Scheda WHERE IdsHw = :idsHw AND IdsLw = :idsLw AND IdCandidato = :idCandidato AND IdCodice = :idCodice AND Listato = :idListato")
    fun getSchedaFromScheda(
        idsHw: Int,
        idsLw: Int,
        idCandidato: Int,
        idCodice: Int,
        idListato: Int
    ): Scheda

    /**
     * LIMIT 1 makes the returned list hold at most one done sheet with Salvata 2.
     */
    @Query("SELECT * FROM Scheda WHERE Fatta = 1 AND Salvata = 2 LIMIT 1")
    fun getSchedeInterrotte(): List<Scheda>

    /**
     * Only the Fatta column is written here.
     */
    @Query("UPDATE Scheda SET Fatta=:fatta WHERE idScheda=:idScheda")
    fun setPrecorrezione(idScheda: Int, fatta: Int, dataInizioScheda: String)

    @Query("UPDATE Scheda SET Salvata=1 WHERE idScheda=:idScheda")
    fun setSchedaSalvata(idScheda: Int)

    /**
     * Writes errori into Sbagliate and fatta into Fatta for the row whose idScheda matches.
     */
    @Query("UPDATE Scheda SET Sbagliate=:errori,Fatta=:fatta WHERE idScheda=:id")
    fun correggiScheda(
        id: Int,
        saltate: Int,
        errori: Int,
        idoneo: Int,
        fatta: Int,
        seconds: Int,
        count: Int,
        dataInizioScheda: String
    )

    /**
     * Room returns the SQLite rowid of the inserted row.
     */
    @Insert
    fun insertScheda(scheda: Scheda): Long

    @Insert
    fun insertSchedeList(scheda: ArrayList<Scheda>)

    @Update
    fun updateSchede(schede: ArrayList<Scheda>)

    @Update
    fun updateSchede(schede: List<Scheda>)



    /**
     * Room turns the count into a Boolean, so an empty table gives false and any row gives true.
     */
    @Query("SELECT COUNT (*) FROM Scheda")
    fun isSchedeExists(): Boolean

    @Query("SELECT * FROM Scheda WHERE Id = :idScheda")
    fun getSchedaById(idScheda: Int): Scheda

    @Query("SELECT last_insert_rowid() from Scheda")
    fun getLastInsertedRow(): Int


    /**
     * coalesce keeps the stored value whenever the matching argument is null, while Data and Fatta
     * are always overwritten; for example, saltate null and errori 4 leave Saltate unchanged and
     * set Sbagliate to 4.
     */
    @Query(
        "UPDATE Scheda SET " +
                "Saltate = coalesce(:saltate, Saltate)," +
                "Sbagliate = coalesce(:errori, Sbagliate), " +
                "Idoneo = coalesce(:idoneo, Idoneo), " +
                "Lingua = coalesce(:lingua, Lingua), " +
                "DurataSecondi = coalesce(:totTime, DurataSecondi), " +
                "Data = :data, " +
                "Fatta = :fatta, " +
                "Somministrata = coalesce(:count, Somministrata), " +
                "Salvata = coalesce(:salvata, Salvata), " +
                "Abilitata = coalesce(:abilitata, Abilitata) " +
                "WHERE Id=:id"
    )
    fun updateScheda(
        saltate: Int?,
        errori: Int?,
        idoneo: Int?,
        lingua: Int?,
        totTime: Int?,
        data: String,
        fatta: Int,
        count: Int?,
        salvata: Int?,
        abilitata: Int?,
        id: Int
    )

    /**
     * Updates only the elapsed time, so other progress columns stay untouched.
     */
    @Query("UPDATE Scheda SET DurataSecondi = :secondiTrascorsi WHERE Id=:idScheda")
    fun updateSecondiTrascrosi(
        secondiTrascorsi: Int,
        idScheda: Int
    )


}
