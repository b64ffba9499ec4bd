package com.bririvia.sidaquizapp.main.mainactivity.model

import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.database.entity.Autoscuola

/**
 * Nessuno di qusti URL può essere vuoti se sono specificati
 * Il nome tipo e il nome Autoscuola devono esserci tutti due per il logo testuale
 */
data class LogoSfondoLogic(
    var modalitaVistaHome: EModalitaVistaHome = EModalitaVistaHome.NessunCollegamento,
    var tipoAutoScuola: String= "",
    var nomeAutoscuola: String = "",
    var urlLogoInAlto: String = "",
    var urlLogoGrande: String = "",
    var modalitaVistaRecapiti: EModalitaVistaRecapiti = EModalitaVistaRecapiti.ComeHomepage,
    var urlFotoRecapiti: String = "",
    var sonoInPaginaAutoscuola: Boolean = false
    ) {


    /**
     * Null text fields become "" and null modes become the class defaults. This keeps the
     * emptiness checks in init working on non-null strings.
     */
    constructor(autoscuola: Autoscuola, sonoInPaginaAutoscuola: Boolean = false) : this(
        EModalitaVistaHome.fromInt(autoscuola.modalitaVistaHome?.toInt() ?: EModalitaVistaHome.NessunCollegamento.value),
        autoscuola.tipoAutoScuola ?: "",
        autoscuola.nomeAutoscuola ?: "",
        autoscuola.urlLogoInAlto ?: "",
        autoscuola.urlLogoGrande,
        EModalitaVistaRecapiti.fromInt(autoscuola.modalitaVistaRecapiti?.toInt() ?: EModalitaVistaRecapiti.ComeHomepage.value),
        autoscuola.urlLogoRecapiti,
        sonoInPaginaAutoscuola
    )


    init {
        // Se non esiste veramente un URL da mostrare nei recapiti, viene usata la modalità personalizzata come se non esistesse il profilo
        checkStileRecapiti()
        // Solo se è settata la modalità foto personalizzata viene verificata l'esistenza del link
        checkFotoPersonalizzata()
        // Solo se è settata la modalità logo personalizzato viene verificata l'esistenza del link
        checkLogoPersonalizzato()
        // Solo se è settata la modalità logo testuale viene verificata la presenza di tipo e nome, altrimenti nessun collegamento
        checkLogoTestuale()
        // Trimming and uppercasing happen after the checks, so isLogoTestualeVuoto has seen the
        // name exactly as it was passed in.
        nomeAutoscuola = nomeAutoscuola.trim().uppercase()
    }

    private fun checkStileRecapiti() {
        // An empty contacts photo URL always makes the contacts view follow the homepage. It also
        // replaces whatever home mode was passed with FotoPersonalizzata, and that mode is then
        // checked.
        if (modalitaVistaRecapiti == EModalitaVistaRecapiti.DiversoDaHomepage && urlFotoRecapiti.isEmpty()) {
            modalitaVistaRecapiti = EModalitaVistaRecapiti.ComeHomepage
            modalitaVistaHome = EModalitaVistaHome.FotoPersonalizzata // Questa non so se va messa o è meglio di no
            checkFotoPersonalizzata()
        }
    }

    private fun checkFotoPersonalizzata() {
        if (modalitaVistaHome == EModalitaVistaHome.FotoPersonalizzata && urlLogoGrande.isEmpty()) {
            modalitaVistaHome = EModalitaVistaHome.LogoPersonalizzato
            checkLogoPersonalizzato()
        }
    }

    private fun checkLogoPersonalizzato() {
        if (modalitaVistaHome == EModalitaVistaHome.LogoPersonalizzato && urlLogoInAlto.isEmpty()) {
            modalitaVistaHome = EModalitaVistaHome.LogoTestuale
            checkLogoTestuale()
        }
    }

    private fun checkLogoTestuale() {
        if (modalitaVistaHome == EModalitaVistaHome.LogoTestuale && isLogoTestualeVuoto()) {
            modalitaVistaHome = EModalitaVistaHome.NessunCollegamento
        }
    }

    /**
     * Either value being empty is enough to count the text logo as empty.
     */
    fun isLogoTestualeVuoto(): Boolean = tipoAutoScuola.isEmpty() || nomeAutoscuola.isEmpty()

    /**
     * The offset shrinks as the name gets longer, and it is measured on the trimmed, uppercased
     * name. A 12-character name gets 12.dp and a 25-character name gets 9.dp.
     */
    fun getOffsetNomeAutoscuola() = when(nomeAutoscuola.length){
        0 -> 0.dp
        in 1..10 -> 15.dp
        in 11..20 -> 12.dp
        else -> 9.dp
    }

    fun isNessunCollegamento() = modalitaVistaHome == EModalitaVistaHome.NessunCollegamento
    fun isLogoTestuale() = modalitaVistaHome == EModalitaVistaHome.LogoTestuale
    fun isLogoPersonalizzato() = modalitaVistaHome == EModalitaVistaHome.LogoPersonalizzato
    fun isFotoPersonalizzata() = modalitaVistaHome == EModalitaVistaHome.FotoPersonalizzata
    fun isLogoRecapitiDiversoDaHome() = modalitaVistaRecapiti == EModalitaVistaRecapiti.DiversoDaHomepage
    /**
     * The copy goes through the primary constructor, so init runs the checks again for the
     * requested mode. For example, asking for LogoTestuale with an empty tipoAutoScuola returns
     * NessunCollegamento. Re-applying trim and uppercase to the name changes nothing.
     */
    fun getModalita(modalitaVistaHome:EModalitaVistaHome) = LogoSfondoLogic(
        modalitaVistaHome,
        tipoAutoScuola,
        nomeAutoscuola,
        urlLogoInAlto,
        urlLogoGrande,
        modalitaVistaRecapiti,
        urlFotoRecapiti,
        sonoInPaginaAutoscuola
    )
}
