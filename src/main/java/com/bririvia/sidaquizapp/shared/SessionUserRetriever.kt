/*
 * Lazily loads the session's candidate, active code, list and driving school from their DAOs the
 * first time each is read, storing them in SessionUserData so later reads skip the database. The
 * getters chain: the code is looked up by the candidate's active-code id and the list by the
 * code's kid, so a first read of listatoCorrente can run three queries. logout clears the cache,
 * login reloads it, and changeLanguage combines both around a database update.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.dao.CodiceDao
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.entity.Autoscuola
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.login.loading.utils.ParallelLoadingResult
import com.bririvia.sidaquizapp.quizappmodelclass.EKid

/**
 * Loads the session data from the local db on first access and caches it in SessionUserData.
 * The cache is cleared on logout.
 */
class SessionUserRetriever(
    private val candidatoDbInterface: CandidatoDao,
    private val codiceDbInterface: CodiceDao,
    private val listatoDbInterface: ListatoDao,
    private val autoscuolaDbInterface: AutoscuolaDao,
) {

    fun isCandidatoExist(): Boolean{
        return candidatoDbInterface.checkCandidatoExist()
    }

    /**
     * Throws if the DAO returns null, because the non-null assertion runs on the cached value
     * right after the assignment.
     */
    val candidatoLoggato: Candidato get() {
        if (SessionUserData.candidatoLoggato == null) {
            SessionUserData.candidatoLoggato = candidatoDbInterface.getInfoCandidato()
        }
        return SessionUserData.candidatoLoggato!!
    }

    val codiceAttivo: Codice get() {
        if (SessionUserData.codiceAttivo == null) {
            // Reading candidatoLoggato here may itself query the database; a null IDCodiceAttivo
            // throws.
            SessionUserData.codiceAttivo = codiceDbInterface.getCodiceById(candidatoLoggato.IDCodiceAttivo!!)
        }
        return SessionUserData.codiceAttivo!!
    }

    val listatoCorrente: Listato get() {
        if (SessionUserData.listatoCorrente == null) {
            SessionUserData.listatoCorrente = listatoDbInterface.getListatoFromKid(codiceAttivo.kid)
        }
        return SessionUserData.listatoCorrente!!
    }

    val autoscuolaCorrente: Autoscuola get() {
        if (SessionUserData.autoscuolaCorrente == null) {
            // A missing driving school becomes a default Autoscuola, so unlike the other getters
            // this one does not throw on a miss; a null IDAuto still throws.
            SessionUserData.autoscuolaCorrente = autoscuolaDbInterface.getAutoscuola(candidatoLoggato.IDAuto!!)
                ?: Autoscuola() // Return default if not found
        }
        return SessionUserData.autoscuolaCorrente!!
    }

    fun logout(){
        SessionUserData.candidatoLoggato = null
        SessionUserData.codiceAttivo = null
        SessionUserData.listatoCorrente = null
        SessionUserData.autoscuolaCorrente = null
        // A new instance is stored rather than null, so readers after logout still find an object.
        SessionUserData.loadingResult = ParallelLoadingResult.createForLoadingPage()
    }

    /**
     * Reading the getters in this order forces candidate, code and list to load now; the driving
     * school stays lazy.
     */
    fun login(){
        // Pre-populate to ensure all data is loaded
        candidatoLoggato
        codiceAttivo
        listatoCorrente
    }

    fun changeLanguage(idLingua: Int) {
        // The code id must be read before logout, which clears the cached code it comes from.
        val idCodice = this.codiceAttivo.IDCodice
        // The loading result is copied before logout replaces it and restored at the end, so a
        // language switch keeps loading progress while entities reload from the updated row.
        val result = SessionUserData.loadingResult.copy()
        logout()
        codiceDbInterface.updateCurrentLanguage(idLingua, idCodice)
        login()
        SessionUserData.loadingResult = result
    }

    fun connessoAllAutoscuola(): Boolean = !this.nonConnessoAllAutoscuola()
    /**
     * A candidate whose IDMulti is null or empty counts as not connected to a driving school.
     */
    fun nonConnessoAllAutoscuola() = candidatoLoggato.IDMulti.isNullOrEmpty()
    fun invalidaAutoscuola() {
        SessionUserData.autoscuolaCorrente = null
    }

    val kidAttivo: EKid get() {
        if (codiceAttivo.isCodiceValid()) {
            return EKid.fromInt(codiceAttivo.kid)
        }
        return EKid.NO_CODE
    }

    val idCandidato get() = candidatoLoggato.IDCandidato

    val idCodiceAttivo get() = candidatoLoggato.idCodiceAttivo

    val iDMultisede get() = candidatoLoggato.iDMultisede
}
