package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

// Classe dati per rappresentare una prenotazione
data class Prenotazione(
    @PropertyName("durata")var durata: Int = 0, // Durata della prenotazione
    @PropertyName("id_agenda") var id_agenda: Int = 0, // ID dell'agenda associata
    @PropertyName("id_istr") var id_istr: Int = 0, // ID dell'istruttore
    @PropertyName("id_obbligatoria") var id_obbligatoria: Int = 0, // ID dell'attività obbligatoria
    @PropertyName("id_sida_candidato") var id_sida_candidato: Int = 0, // ID SIDA del candidato
    @PropertyName("id_vei") var id_vei: Int = 0, // ID del veicolo utilizzato
    @PropertyName("id_web_candidato") var id_web_candidato: Int = 0, // ID WEB del candidato
    @PropertyName("non_fatta") var non_fatta: Boolean = false, // Indica se la prenotazione non è stata effettuata
    @PropertyName("nota_pubblica") var nota_pubblica: Boolean = false, // Indica se la nota è pubblica
    @PropertyName("orario") var orario: Long = 0L, // Orario in formato timestamp
    @PropertyName("note") var note: String = "", // Note addizionali
    @PropertyName("LuogoAppuntamento") var luogoAppuntamento: String = "", // Luogo dell'appuntamento
    @PropertyName("GPS_LAT") var gps_lat: Double? = null, // Latitudine GPS del luogo dell'appuntamento
    @PropertyName("GPS_LONG") var gps_long: Double? = null // Longitudine GPS del luogo dell'appuntamento
) {

    // Verifica se le coordinate GPS esistono
    private fun gpsExists(): Boolean {
        // Both coordinates must be present; a point with only latitude or only longitude counts as
        // having no GPS position.
        return gps_lat != null && gps_long != null
    }

    // Restituisce l'oggetto GeoPoint se le coordinate GPS esistono, altrimenti null
    val geoPoint: GeoPoint? get() {
        if (gpsExists()) {
            // The non-null assertions rely on the check above; vars can change between check and
            // use if another thread writes them, which would throw here.
            return GeoPoint(gps_lat!!, gps_long!!)
        }
        // Callers get null rather than a partial or zeroed point, so a missing location is never
        // plotted at 0,0.
        return null
    }
}
