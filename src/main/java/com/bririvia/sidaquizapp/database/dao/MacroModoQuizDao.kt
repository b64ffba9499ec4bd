/*
 * Stores MacroModoQuiz rows, reads all of them or one by IDMacroModoQuiz (null when it is
 * missing), and clears the table.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.MacroModoQuiz

@Dao
interface MacroModoQuizDao {

    /**
     * ritorna tutti i modi quiz
     */
    @Query("SELECT * FROM MacroModoQuiz")
    fun getAll(): List<MacroModoQuiz>

    /**
     * ritorna il modo quiz dato l'id
     */
    @Query("SELECT * FROM MacroModoQuiz WHERE IDMacroModoQuiz = :id")
    fun get(id: Int): MacroModoQuiz?

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertMacroModoQuizList(macroModoQuizList: ArrayList<MacroModoQuiz>)

    @Query("DELETE FROM MacroModoQuiz")
    fun deleteAll()
}
