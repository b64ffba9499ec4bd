/*
 * Stores and reads alarm reminders in the alarm_reminder table. Inserts overwrite rows on a key
 * conflict, and deletes and reads can be filtered by an integer category. Every read puts the
 * latest time first by casting the time column to an integer.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.AlarmReminder

@Dao
interface AlarmReminderDao {

    /**
     * REPLACE deletes any row that clashes on a primary or unique key and then inserts this one,
     * so a reminder saved again replaces the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(alarmReminder: AlarmReminder)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insertList(alarmReminders: List<AlarmReminder>)

    @Query("DELETE FROM alarm_reminder")
    fun deleteAll()

    @Query("DELETE FROM alarm_reminder WHERE category = :category")
    fun deleteAlarmsByCategory(category: Int)

    /**
     * An empty list matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM alarm_reminder WHERE category IN (:categories)")
    fun deleteAlarmsByCategories(categories : List<Int>)

    /**
     * time is cast to INTEGER so the sort is numeric: in a descending text sort '900' would come
     * before '1000', but here 1000 comes first. In SQLite, text that is not numeric casts to 0 and
     * sorts last.
     */
    @Query("SELECT * FROM alarm_reminder ORDER BY CAST(time AS INTEGER) DESC")
    fun getAllAlarms(): List<AlarmReminder>

    @Query("SELECT * FROM alarm_reminder WHERE category = :category ORDER BY CAST(time AS INTEGER) DESC")
    fun getAlarmsByCategory(category: Int): List<AlarmReminder>

    @Query("SELECT * FROM alarm_reminder WHERE category IN (:categories) ORDER BY CAST(time AS INTEGER) DESC")
    fun getAlarmsByCategories(categories: List<Int>): List<AlarmReminder>
}
