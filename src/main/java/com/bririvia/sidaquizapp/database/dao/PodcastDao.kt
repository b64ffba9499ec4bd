/*
 * Stores podcast rows and each one's playback position. The suspend methods must be called from a
 * coroutine, while the others run on the caller's thread.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.bririvia.sidaquizapp.database.entity.PodcastEntity

@Dao
interface PodcastDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertPodcastList(podcastList: List<PodcastEntity>)

    /**
     * Upsert inserts new rows and updates existing ones in place, while the REPLACE in
     * insertPodcastList deletes the old row first.
     */
    @Upsert
    suspend fun upsertAll(items: List<PodcastEntity>)

    @Query("UPDATE podcast SET lastPositionMs = :pos WHERE podcastId = :podcastId")
    fun updateProgress(podcastId: String, pos: Long)

    @Query("SELECT * FROM podcast WHERE podcastId = :id")
    fun getPodcast(id: Int): PodcastEntity

    @Query("SELECT * FROM podcast")
    fun getAllPodcast(): List<PodcastEntity>

    @Query("SELECT EXISTS(SELECT * FROM podcast)")
    suspend fun podcastExists(): Boolean

    @Query("DELETE FROM podcast")
    fun deleteAll()

    /**
     * Keeps only the listed ids. With an empty list, NOT IN matches every row, so all rows are
     * deleted.
     */
    @Query("DELETE FROM podcast WHERE podcastId NOT IN (:ids)")
    suspend fun deleteAllExcept(ids : List<Int>)
}
