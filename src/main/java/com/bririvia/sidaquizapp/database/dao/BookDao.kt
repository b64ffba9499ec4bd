/*
 * Stores Book rows and lists the ones that belong to one listato. Inserts replace conflicting
 * rows, and deleteAll clears the table.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.Book

@Dao
interface BookDao {

    /**
     * Ritorna lista di book in base al [idListato] corrente.
     */
    @Query("SELECT * FROM BOOK WHERE Listato = :idListato")
    fun getBooksFromListato(idListato: Int): List<Book>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertBook(books: ArrayList<Book>)

    @Query("DELETE FROM BOOK")
    fun deleteAll()
}
