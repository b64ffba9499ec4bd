/*
 * Holds one booked lesson's display data, with empty, zero or null defaults, and turns it into
 * AlarmDetails under the AGENDA notification category.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import android.graphics.Bitmap
import com.bririvia.sidaquizapp.notification.models.AlarmDetails

data class PrenotazioneItem(
    var titolo: String = "",
    var dataEOra: String = "",
    var targhettaFormatore: String = "",
    var istruttore: String = "",
    var veicolo: String = "",
    var idGuida: Int = 0,
    var orafirebase: Long = 0,
    var note: String = "",
    var geoPoint: GeoPoint? = null,
    var posizione: String = "",
    var idIstruttore: Int = 0,
    var bitmap: Bitmap? = null,
) {
    fun toAlarmDetails(): AlarmDetails {
        // Multiplies orafirebase by 1000, so 1700 becomes 1700000, and passes idGuida first.
        return AlarmDetails(idGuida, orafirebase * 1000, ECategoriaNotifica.AGENDA)
    }
}
