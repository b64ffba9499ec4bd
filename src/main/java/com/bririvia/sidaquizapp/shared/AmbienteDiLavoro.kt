package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro

/**
 * Process-wide mutable mode; it defaults to production until setAmbienteDiLavoro is called.
 */
object AmbienteDiLavoro {
    var modalitaAttiva:EModalitaLavoro = EModalitaLavoro.PRODUZIONE

    fun setAmbienteDiLavoro(modalita: EModalitaLavoro) {
        modalitaAttiva = modalita
    }

    fun isProduzione() = modalitaAttiva.isProduction()

    /**
     * The server of LOCALE mode: this machine (loopback, the stand-ins' port). The address that
     * EModalitaLavoro.LOCALE names is never called; every host of LOCALE mode is a path on this one.
     */
    var indirizzoLocale: String = "http://localhost:8089"

    fun isLocale() = modalitaAttiva == EModalitaLavoro.LOCALE

    fun urlLocale(path: String) = indirizzoLocale + path

    /**
     * MobileMgr base URL of the active mode; in LOCALE mode its path on indirizzoLocale.
     */
    val baseUrlMobileMgr: String get() =
        if (isLocale()) urlLocale(java.net.URI(modalitaAttiva.value).path) else modalitaAttiva.value

    /**
     * Video base URI depends on the mode read at call time, so change it before building links.
     */
    val baseUriForVideo: String get() {
        return if(isLocale())
            urlLocale("/media")
        else if(modalitaAttiva.isProduction())
            "https://mobilemgr.quizhost.example"
        else
            "https://check.quizhost.example"
    }
}
