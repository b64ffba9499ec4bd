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
     * Video base URI depends on the mode read at call time, so change it before building links.
     */
    val baseUriForVideo: String get() {
        return if(modalitaAttiva.isProduction())
            "https://mobilemgr.quizhost.example"
        else
            "https://check.quizhost.example"
    }
}
