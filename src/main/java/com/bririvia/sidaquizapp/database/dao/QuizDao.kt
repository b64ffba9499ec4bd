/*
 * Stores Quiz rows for each scheda and records each quiz's esitoX, with a reset that sets every
 * result in a scheda back to 0.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Quiz

@Dao
interface QuizDao {

    /**
     * ritorna i quiz per la scheda corrente
     */
    @Query("SELECT * FROM Quiz WHERE id_scheda = :idScheda")
    fun getQuizBySchedaId(idScheda: Int): List<Quiz>

    /**
     * Sets esitoX to 0 for every quiz in the scheda.
     */
    @Query("UPDATE QUIZ SET esitoX = 0 WHERE id_scheda = :sheetId")
    fun resetEsitoXQuizBySheetId(sheetId: Int)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertQuiz(quiz: ArrayList<Quiz>)

    @Query("DELETE FROM QUIZ")
    fun deleteAll()

    /**
     * Aggiorna il campo esitoX del quiz [idQuiz]
     * presente nel database
     * al valore [esitoX]
     **/
    @Query("UPDATE quiz SET esitoX = :esitoX WHERE uidQuiz = :idQuiz")
    fun updateEsitoQuiz(esitoX: Long, idQuiz: Int)

    /**
     * Matches idquiz together with id_scheda, not uidQuiz as updateEsitoQuiz does, so the same
     * idquiz in another scheda is left unchanged.
     */
    @Query("UPDATE quiz SET esitoX = :esitoX WHERE idquiz = :idQeStatQuiz AND id_scheda = :sheetId")
    fun updateFromQEstatQuiz(esitoX: Long, idQeStatQuiz: Long , sheetId : Int)
}
