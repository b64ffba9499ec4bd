/*
 * Room data-access interface for the Videolezioni table: it inserts or replaces lessons, marks
 * them as watched with a timestamp and sync flag, and reads them by id or by topic.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.bririvia.sidaquizapp.database.entity.Videolezione

@Dao
interface VideolezioneDao {

    /**
     * On a conflicting key, REPLACE deletes the stored row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideolezione(videolezione: Videolezione)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListaVideolezione(listaVideolezione: List<Videolezione>)

    /**
     * Matches the lesson by video id together with topic id rather than by primary key.
     */
    @Query("UPDATE Videolezioni SET Visualizzato = 1, DataUltimaVisione=:lastVisionTimestamp, Sincronizzata=:sincronizzata WHERE IdSidaVideo =:idSidaVideo AND IdArgomentoVideolezioni=:idArgomentoVideolezioni")
    fun setWatchedVideo(idSidaVideo: Int, idArgomentoVideolezioni: Int, lastVisionTimestamp:String, sincronizzata: Int)

    /**
     * Same update as above, but targeting one row by its Id.
     */
    @Query("UPDATE Videolezioni SET Visualizzato = 1, DataUltimaVisione=:lastVisionTimestamp, Sincronizzata=:sincronizzata WHERE Id =:id")
    fun setWatchedVideo(id: Int, lastVisionTimestamp:String, sincronizzata: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateListaVideolezione(listaVideolezione: List<Videolezione>)

    /**
     * Returns null when no lesson has that Id.
     */
    @Query("SELECT * FROM Videolezioni WHERE Id =:id")
    fun getVideolezione(id: Int): Videolezione?

    @Query("SELECT * FROM Videolezioni WHERE IdArgomentoVideolezioni =:idArgomentoVideolezioni")
    fun getVideolezioni(idArgomentoVideolezioni: Int): List<Videolezione>

    /**
     * The count is read as a Boolean, so it is true once any lesson is stored.
     */
    @Query("SELECT COUNT (*) FROM Videolezioni")
    fun exists(): Boolean

    @Query("DELETE  FROM Videolezioni")
    fun deleteAll()
}
