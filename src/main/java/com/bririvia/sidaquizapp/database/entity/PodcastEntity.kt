/*
 * Maps each row of the Room table "audiosessione" to one audio entry and the seconds already
 * listened to.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audiosessione")
data class PodcastEntity(
    @PrimaryKey val idPodcast: Int,
    val percorso: String,
    val descrizione: String,
    val ordine: Int,
    val secondiAscoltati: Int
)
