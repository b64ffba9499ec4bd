package com.bririvia.sidaquizapp.database.entity

import com.bririvia.sidaquizapp.main.mainactivity.model.EModalitaVistaHome
import com.bririvia.sidaquizapp.main.mainactivity.model.EModalitaVistaRecapiti

data class Autoscuola(
    var IdAutoscuola: Int = 0,
    var Distanza: Int? = null,
    var Email: String? = null,
    var Nome: String? = null,
    var Telefono: String? = null,
    var Latitudine: Int? = null,
    var Longitudine: Int? = null,
    var Sito: String? = null,
    var ChatMode: Int? = null,
    var Provincia: String? = null,
    var Indirizzo: String? = null,

    var ModalitaVistaHome: Int? = 0,

    var TipoAutoScuola: String? = "",

    var NomeAutoscuola: String? = "",

    var UrlLogoInAlto: String? = "",

    var UrlLogoGrande: String = "",

    var ModalitaVistaRecapiti: Int? = 0,

    var UrlLogoRecapiti: String ="",

    //gestione social link
    var FacebookUrl: String? = "",
    var InstagramUrl: String? = "",
    var WhatsappUrl: String? = "",

){
    fun getGeoPoint(): String {
        // A null or empty address yields an empty string instead of a maps link.
        return if (Indirizzo.isNullOrEmpty()) {
            ""
        } else {
            "http://maps.google.com/maps?q=" + Indirizzo!!.replace(",", "").replace(" ", "+")
        }
    }

    /**
     * Only the two custom home modes produce a URL; a null or any other mode value gives an empty
     * string.
     */
    fun getUrlByStileHome() : String {
        return when(ModalitaVistaHome){
            EModalitaVistaHome.LogoPersonalizzato.value ->{
                // A null top logo URL is returned as an empty string, so callers never receive
                // null.
                UrlLogoInAlto ?: ""
            }
            EModalitaVistaHome.FotoPersonalizzata.value -> {
                UrlLogoGrande
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only the mode that differs from the homepage uses the contacts logo; every other value, null
     * included, gives an empty string.
     */
    fun getUrlByStileRecapiti() : String {
        return when(ModalitaVistaRecapiti){
            EModalitaVistaRecapiti.DiversoDaHomepage.value ->{
                UrlLogoRecapiti
            }
            else -> {
                ""
            }
        }
    }
}
