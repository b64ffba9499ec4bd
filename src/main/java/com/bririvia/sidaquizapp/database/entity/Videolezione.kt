package com.bririvia.sidaquizapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririvia.sidaquizapp.retrofit.models.MediaDetail

@Entity
data class Videolezione(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    var idVideoSida: Int = 0,
    var abilitata: Int = 1,
    var titolo: String = "",
    var descrizione: String = "",
    var movieUrl: String = "",
    var imgUrl: String = "",
    var lastVisionTimestamp: String = "",
    var sincronizzata: Int = 0,
    var idArgomentoVideolezioni: Int = 0,
) {
    // Metodo per verificare se la videolezione è abilitata (Abilitata == 1)
    val isAbilitata: Boolean get() {
        return abilitata == 1
    }

    // Metodo per verificare se la videolezione è sincronizzata (sincronizzata == 1)
    val isSincronizzata: Boolean get() {
        return sincronizzata == 1
    }

    // Metodo per verificare se i dettagli della videolezione sono cambiati
    fun isDetailsChange(mediaDetail: MediaDetail): Boolean {
        // Only title and the two URLs are compared; changes to Descrizione or Abilitata alone
        // return false.
        return titolo != mediaDetail.caption ||
                movieUrl != mediaDetail.movieWebPath ||
                imgUrl != mediaDetail.imgWebPath
    }

    // Metodo per aggiornare i dettagli della videolezione
    fun updateDetail(mediaDetail: MediaDetail): Videolezione {
        // Mutates this instance and returns it; sincronizzata, lastVisionTimestamp and the other
        // fields are left as they were.
        titolo = mediaDetail.caption
        movieUrl = mediaDetail.movieWebPath
        imgUrl = mediaDetail.imgWebPath
        return this
    }
}
