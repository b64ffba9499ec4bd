/*
 * Caches the logged-in candidate's data for the session, loading it from the DAOs only when first
 * read. setDbInterface must run before any getter. The getters depend on each other: the candidate
 * leads to the active code, and the code's kid leads to the listato. Loaded values are kept in
 * SessionUserData until logout clears them, so later reads do not touch the database.
 * changeLanguage reloads the cache around a database update.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.dao.CodiceDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.entity.Autoscuola
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.login.loading.utils.ParallelLoadingResult
import com.bririvia.sidaquizapp.quizappmodelclass.EKid

object CandidatoLoggatoInfo {

    /**
     * Every DAO here is lateinit, so reading any getter before setDbInterface throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var candidatoDbInterface : CandidatoDao
    private lateinit var codiceDbInterface : CodiceDao
    private lateinit var listatoDbInterface : ListatoDao
    private lateinit var autoscuolaDbInterface: AutoscuolaDao
    private lateinit var linguaaDbInterface: LinguaDao

    fun setDbInterface(candidatoDbInterface : CandidatoDao,
                       codiceDbInterface : CodiceDao,
                       listatoDbInterface : ListatoDao,
                       autoscuolaDbInterface: AutoscuolaDao,
                       linguaDbInterface: LinguaDao){
        this.candidatoDbInterface = candidatoDbInterface
        this.codiceDbInterface = codiceDbInterface
        this.listatoDbInterface = listatoDbInterface
        this.autoscuolaDbInterface = autoscuolaDbInterface
        this.linguaaDbInterface = linguaDbInterface
    }

    /**
     * Only the candidate DAO is checked, which works because setDbInterface assigns all five DAOs
     * together.
     */
    fun isInitialized() : Boolean{
        return this::candidatoDbInterface.isInitialized
    }

    fun isCandidatoExist() : Boolean{
        return candidatoDbInterface.checkCandidatoExist()
    }

    /**
     * Loads the candidate once and caches it; the !! throws if the cache is still null after the
     * load.
     */
    val candidatoLoggato: Candidato get() {
        if(SessionUserData.candidatoLoggato == null){
            SessionUserData.candidatoLoggato = candidatoDbInterface.getInfoCandidato()
        }
        return SessionUserData.candidatoLoggato!!
    }

    val codiceAttivo: Codice get() {
        if(SessionUserData.codiceAttivo == null) {
            // Loading the code first loads the candidate, and it throws if that candidate has no
            // IDCodiceAttivo.
            SessionUserData.codiceAttivo = codiceDbInterface.getCodiceById(candidatoLoggato.IDCodiceAttivo!!)
        }
        return SessionUserData.codiceAttivo!!
    }

    val listatoCorrente: Listato get() {
        if(SessionUserData.listatoCorrente == null)
            // The listato is looked up by the active code's kid, so a stale code gives a stale
            // listato until logout.
            SessionUserData.listatoCorrente = listatoDbInterface.getListatoFromKid(codiceAttivo.kid)
        return SessionUserData.listatoCorrente!!
    }

    val autoscuolaCorrente: Autoscuola get() {
        if(SessionUserData.autoscuolaCorrente == null)
            // A missing driving school is cached as an empty Autoscuola(), so the lookup is not
            // repeated until invalidaAutoscuola clears it.
            SessionUserData.autoscuolaCorrente = autoscuolaDbInterface.getAutoscuola(candidatoLoggato.IDAuto!!)?: Autoscuola()
        return SessionUserData.autoscuolaCorrente!!
    }

    fun logout(){
        SessionUserData.candidatoLoggato = null
        SessionUserData.codiceAttivo = null
        SessionUserData.listatoCorrente = null
        SessionUserData.autoscuolaCorrente = null
        // The loading result is replaced with a fresh loading-page state rather than set to null.
        SessionUserData.loadingResult = ParallelLoadingResult.createForLoadingPage() //reset
    }

    /**
     * Reading the getters in this order warms the chain candidate, then code, then listato; the
     * driving school is still loaded only on demand.
     */
    fun login(){
        candidatoLoggato
        codiceAttivo
        listatoCorrente
    }

    fun changeLanguage(idLingua: Int){
        // The code id must be read before logout, because logout clears the cached code.
        val idCodice = codiceAttivo.IDCodice
        // The copy is taken before logout replaces loadingResult, and it is restored after login
        // so a language change does not reset loading progress.
        val savedLoadingResult = SessionUserData.loadingResult.copy()
        logout()
        codiceDbInterface.updateCurrentLanguage(idLingua, idCodice)
        // The code is reloaded after the update, so it carries the new language.
        login()
        SessionUserData.loadingResult = savedLoadingResult
    }

    fun connessoAllAutoscuola(): Boolean {
        return !nonConnessoAllAutoscuola()
    }

    fun nonConnessoAllAutoscuola(): Boolean {
        // The candidate counts as not connected when IDMulti is null or "".
        return candidatoLoggato.IDMulti.isNullOrEmpty()
    }

    fun invalidaAutoscuola() {
        // The next read of autoscuolaCorrente reloads the school from the database.
        SessionUserData.autoscuolaCorrente = null //invalida settato a null
    }

    val kidAttivo: EKid get() {
        return EKid.fromInt(codiceAttivo.kid)
    }

}
