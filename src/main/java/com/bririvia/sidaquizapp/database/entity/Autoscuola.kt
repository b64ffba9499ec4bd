/*
 * Holds the contact, location, logo and social-link fields of one school and derives display
 * strings from them. It builds a maps query link from the address, and it picks a logo URL by
 * matching the home or contacts view-mode code against enum values.
 */
package com.bririvia.sidaquizapp.database.entity

import com.bririvia.sidaquizapp.main.mainactivity.model.EModalitaVistaHome
import com.bririvia.sidaquizapp.main.mainactivity.model.EModalitaVistaRecapiti

data class Autoscuola(
    var idAutoscuola: Int = 0,
    var Distanza: Int? = null,
    var email: String? = null,
    var nome: String? = null,
    var Telefono: String? = null,
    var Latitudine: Int? = null,
    var Longitudine: Int? = null,
    var sito: String? = null,
    var chatMode: Int? = null,
    var provincia: String? = null,
    var indirizzo: String? = null,

    var modalitaVistaHome: Int? = 0,

    var tipoAutoScuola: String? = "",

    var nomeAutoscuola: String? = "",

    var urlLogoInAlto: String? = "",

    var urlLogoGrande: String = "",

    var modalitaVistaRecapiti: Int? = 0,

    var urlLogoRecapiti: String ="",

    //gestione social link
    var facebookUrl: String? = "",
    var instagramUrl: String? = "",
    var whatsappUrl: String? = "",

){
    /**
     * Returns an empty string for a null or empty address; otherwise it drops the commas and turns
     * spaces into plus signs, so "Via Roma 1, Milano" gives "...?q=Via+Roma+1+Milano".
     */
    fun getGeoPoint(): String {
        return if (indirizzo.isNullOrEmpty()) {
            ""
        } else {
            "http://maps.google.com/maps?q=" + indirizzo!!.replace(",", "").replace(" ", "+")
        }
    }

    /**
     * A null urlLogoInAlto falls back to an empty string. Any mode matching neither enum value,
     * null included, also yields an empty string.
     */
    fun getUrlByStileHome() : String {
        return when(modalitaVistaHome){
            EModalitaVistaHome.LogoPersonalizzato.value ->{
                urlLogoInAlto ?: ""
            }
            EModalitaVistaHome.FotoPersonalizzata.value -> {
                urlLogoGrande
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only the DiversoDaHomepage mode returns urlLogoRecapiti; every other mode, null included,
     * gives an empty string.
     */
    fun getUrlByStileRecapiti() : String {
        return when(modalitaVistaRecapiti){
            EModalitaVistaRecapiti.DiversoDaHomepage.value ->{
                urlLogoRecapiti
            }
            else -> {
                ""
            }
        }
    }
}
