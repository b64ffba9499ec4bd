package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririvia.sidaquizapp.retrofit.models.MediaDetail

@Entity
data class Videolezione(
    @PrimaryKey(autoGenerate = false)
    var Id: Int,
    var IdVideoSida: Int = 0,
    var Abilitata: Int = 1,
    var Titolo: String = "",
    var Descrizione: String = "",
    var MovieUrl: String = "",
    var ImgUrl: String = "",
    var lastVisionTimestamp: String = "",
    var sincronizzata: Int = 0,
    var IdArgomentoVideolezioni: Int = 0,
) {
    // Metodo per verificare se la videolezione è abilitata (Abilitata == 1)
    fun isAbilitata(): Boolean {
        return Abilitata == 1
    }

    // Metodo per verificare se la videolezione è sincronizzata (sincronizzata == 1)
    fun isSincronizzata(): Boolean {
        return sincronizzata == 1
    }

    // Metodo per verificare se i dettagli della videolezione sono cambiati
    fun isDetailsChange(mediaDetail: MediaDetail): Boolean {
        // Only title and the two URLs are compared; changes to Descrizione or Abilitata alone
        // return false.
        return Titolo != mediaDetail.caption ||
                MovieUrl != mediaDetail.movieWebPath ||
                ImgUrl != mediaDetail.imgWebPath
    }

    // Metodo per aggiornare i dettagli della videolezione
    fun updateDetail(mediaDetail: MediaDetail): Videolezione {
        // Mutates this instance and returns it; sincronizzata, lastVisionTimestamp and the other
        // fields are left as they were.
        Titolo = mediaDetail.caption
        MovieUrl = mediaDetail.movieWebPath
        ImgUrl = mediaDetail.imgWebPath
        return this
    }
}
