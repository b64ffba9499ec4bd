/*
 * Tracks the languages of each listato in the lingua table, including the salvata, aggiorna,
 * verData and majorUpdate values that drive the reads and updates here.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Lingua

@Dao
interface LinguaDao {

    /**
     * Ritorna la lingua [idLingua] nel listato [idListato]
     */
    @Query("SELECT * FROM lingua WHERE idLingua = :idLingua AND idListato = :idListato")
    fun getLinguaFromIdLinguaEIdListato(idLingua: Int, idListato: Int): Lingua?

    @Query(
        "SELECT * FROM lingua WHERE idLingua = :idLingua AND idListato = :idListato AND idLingua = salvata"
    )
    /**
     * Matches only when salvata holds the same value as idLingua: with idLingua 3 a row needs
     * salvata = 3, so a row with salvata 1 is skipped.
     */
    fun getLingueFromIdLinguaEIdListato(idLingua: Int, idListato: Int): List<Lingua>

    /**
     * salvata != 0 keeps every row whose salvata is set, whatever its value.
     */
    @Query("SELECT * FROM lingua WHERE idListato = :idListato AND salvata != 0")
    fun getLingueListByListId(idListato: Int): List<Lingua>

    @Query(
        "SELECT idLingua FROM lingua WHERE idListato = :idListato AND majorUpdate >= :majorUpdate"
    )
    /**
     * Returns language ids whose majorUpdate is at least the given value: with rows at 2 and 5 and
     * an argument of 3, only the second id is returned.
     */
    fun getLingueToUpdate(idListato: Int, majorUpdate: Int): List<Int>

    /**
     * Copies salvata into aggiorna for each row in the listato with a non-zero salvata; rows with
     * salvata 0 keep their aggiorna.
     */
    @Query("UPDATE lingua SET aggiorna = salvata WHERE salvata != 0 AND idListato = :idListato")
    fun updateAggiornaPerLingueSalvate(idListato: Int)

    /**
     * Matches only a row whose salvata is exactly 1, and returns null when there is none.
     */
    @Query("SELECT * FROM LINGUA WHERE idListato = :idListato AND salvata = 1")
    fun getListatoItaliano(idListato: Int): Lingua?

    @Query("UPDATE lingua SET verData = :verData WHERE idLingua = :idLingua AND idListato = :idListato")
    fun update(verData: Int, idLingua: Int, idListato: Int)

    /**
     * INSERT OR REPLACE drops any clashing row and writes all nine columns from these arguments,
     * so no old value survives.
     */
    @Query(
        "INSERT OR REPLACE INTO lingua (salvata,aggiorna,verData,immagine," +
                "idLingua,idListato,nome,traduzione,majorUpdate) " +
                "VALUES (:salvata,:aggiorna,:verData,:immagine," +
                ":idLingua,:idListato,:nome,:traduzione,:majorUpdate)"
    )
    fun insertOrUpdateLingua(
        verData: Int,
        idLingua: Int,
        idListato: Int,
        salvata: Int,
        aggiorna: Int,
        immagine: Int,
        nome: String?,
        traduzione: String?,
        majorUpdate: Int
    )

    @Query("DELETE FROM lingua")
    fun deleteAll()

}
