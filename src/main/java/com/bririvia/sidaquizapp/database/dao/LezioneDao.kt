/*
 * Stores Lezione rows and reads them by listato. A language value is used to test whether one
 * language's lessons exist and to delete them.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Lezione

@Dao
interface LezioneDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertLezioni(lezioni: ArrayList<Lezione>)

    /**
     * Ritorna lista di lezioni nel listato [idListato].
     */
    @Query("SELECT * FROM Lezione WHERE idLista = :idListato")
    fun getLezioniFromIdListato(idListato: Int): List<Lezione>

    /**
     * The return type is non-null, so a row must exist for this listato and idSida. If several
     * languages have one, the query does not choose which is returned.
     */
    @Query("SELECT * FROM Lezione WHERE idLista = :idListato AND idSida = :idSida")
    fun getLezioneFromListatoAndIdSida(idListato: Int, idSida: Int): Lezione

    /**
     * EXISTS is true as soon as one lesson matches both the listato and the language.
     */
    @Query("SELECT EXISTS(SELECT * FROM Lezione WHERE idLista = :idListato AND idLingua = :idLingua)")
    fun isLezioniExists(idListato: Int, idLingua: Int): Boolean

    @Query("DELETE FROM Lezione WHERE idLista = :idListato AND idLingua = :idLingua")
    fun deleteLezioneWithListatoAndLingua(idListato: Int, idLingua: Int)

    @Query("DELETE FROM lezione")
    fun deleteAll()
}
