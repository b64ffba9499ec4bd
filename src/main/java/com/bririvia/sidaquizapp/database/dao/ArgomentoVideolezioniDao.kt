/*
 * Reads and replaces rows of argomento_videolezioni, returned either as plain entities or as
 * ArgomentoConListaVideo results built from the same table.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bririvia.sidaquizapp.database.entity.ArgomentoConListaVideo
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni

@Dao
interface ArgomentoVideolezioniDao {
    @Transaction
    @Query("SELECT * FROM argomento_videolezioni")
    fun getArgomentiVideolezioni(): List<ArgomentoVideolezioni>

    @Transaction
    @Query("SELECT * FROM argomento_videolezioni")
    fun getArgomentiConListaVideo(): List<ArgomentoConListaVideo>

    @Query("SELECT * FROM argomento_videolezioni WHERE id = :id")
    fun getArgomentoConListaVideo(id: Int): ArgomentoConListaVideo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertArgomentoVideolezioni(argomentoVideolezioni: ArgomentoVideolezioni)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListaArgomentoVideolezioni(listaArgomentoVideolezioni: List<ArgomentoVideolezioni>)

    @Query("DELETE FROM argomento_videolezioni")
    fun deleteAll()
    @Query("SELECT EXISTS (SELECT * FROM argomento_videolezioni)")
    fun exists(): Boolean

    /**
     * DISTINCT collapses repeated values: rows with dbiType 2, 2 and 5 return [2, 5], in an order
     * the query does not fix.
     */
    @Query("SELECT DISTINCT dbiType FROM argomento_videolezioni")
    fun getAllDbiType(): List<Int>

}
