/*
 * Manages notifiche rows, which the visibile flag splits into shown notifications and hidden ones
 * that can be made visible five at a time.
 */
package com.bririvia.sidaquizapp.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita

@Dao
interface NotificaFunzionalitaDao {

    /**
     * Returns at most five visible rows, in an order the query does not set.
     */
    @Query("SELECT * FROM notifiche WHERE visibile LIMIT 5")
    fun elencoNotifiche(): List<NotificaFunzionalita>

    @Query("SELECT * FROM notifiche WHERE visibile IS FALSE ORDER BY unixTimestamp ASC")
    fun elencoNotificheNascoste(): List<NotificaFunzionalita>

    /**
     * Makes up to five hidden notifications visible. The inner query has no ORDER BY, so which
     * five are chosen does not follow unixTimestamp as it does in elencoNotificheNascoste.
     */
    @Query("UPDATE notifiche SET visibile = 1 WHERE idNotifica in (SELECT idNotifica FROM notifiche WHERE visibile IS FALSE LIMIT 5)")
    fun rendiVisibiliNotificheNascoste()

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun nuovaNotifica(notificaFunzionalita: NotificaFunzionalita)

    @Query("DELETE FROM notifiche")
    fun deleteNotifiche()

    @Query("DELETE FROM notifiche WHERE tipoNotifica = :tipoNotifica")
    fun eliminaNotificheDelTipo(tipoNotifica: Int)

    @Query("DELETE FROM notifiche WHERE tipoNotifica IN (:tipiNotifica)")
    fun eliminaNotificheDeiTipi(tipiNotifica: List<Int>)
}
