/*
 * Fetches autoscuola info for the logged-in candidate from the remote service, writes it to the
 * local database and returns the session's current autoscuola. getInfoAutoscuolaAndStore drives
 * the flow. It calls getInfoAutoscuola, which throws on any failed response. It then passes the
 * body to storeInfoAutoscuola for a single insert-or-update. Last, it calls invalidaAutoscuola on
 * the session before reading autoscuolaCorrente back.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

import com.bririvia.sidaquizapp.codeutils.isNotEmptyString
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao
import com.bririvia.sidaquizapp.database.entity.Autoscuola
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoAutoscuolaResponse
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import retrofit2.Response

class AutoscuolaUtils(
    private var autoscuolaDbInterface: AutoscuolaDao= RepositoryQuizApp.autoscuolaDbManager,
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: RetrofitMobileMgr
) {

    suspend fun getInfoAutoscuola(
        idCandidato: Int,
        idAutoscuola: Int
    ):Response<GetInfoAutoscuolaResponse> {
        val response = retrofitMobileMgr.getInfoAutoscuola(idCandidato, idAutoscuola)

        // Throws on a non-2xx status, and also when the body, its result or errorCode is null,
        // because a null errorCode is not equal to 0; only an errorCode of exactly 0 passes.
        if(!response.isSuccessful||(response.body()?.result?.errorCode!=0)){
            throw Exception(ErrorAutoscuolaText)
        }

        return response
    }

    /**
     * When the candidate has no IDAuto, returns the session's autoscuola with no network call.
     * Otherwise any exception from getInfoAutoscuola propagates, so nothing is stored or
     * invalidated on failure.
     */
    suspend fun getInfoAutoscuolaAndStore(): Autoscuola {
        // la richiesta al server viene solo fatta
        // se l'idAuto è diverso da null

        val idAutoscuola = sessionUserRetriever.candidatoLoggato.IDAuto ?: return sessionUserRetriever.autoscuolaCorrente
        val idCandidato = sessionUserRetriever.idCandidato
        // interrogation the remote database
        // this method throws exception if no info
        val response= this.getInfoAutoscuola(idCandidato,idAutoscuola)
        // we store the info fetched from remote Database
        storeInfoAutoscuola(response.body()!!,idAutoscuola)
        // Runs after the database write and before autoscuolaCorrente is read, so that read
        // happens only once the new row is stored.
        sessionUserRetriever.invalidaAutoscuola()

        return sessionUserRetriever.autoscuolaCorrente
    }

    /**
     * Maps the response into one call keyed by idAutoscuola. Null numbers become 0, except
     * chatMode, which becomes -1. Null strings become empty, and the phone number is trimmed. Each
     * of the three logo URLs goes through isNotEmptyString with a lambda that turns underscores
     * into hyphens, e.g. "logo_big.png" to "logo-big.png".
     */
    fun storeInfoAutoscuola(
        response: GetInfoAutoscuolaResponse,
        idAutoscuola: Int,
    ) {
        // New data
        autoscuolaDbInterface.insertOrUpdateAutoscuola(
            idAutoscuola = idAutoscuola,
            distanza = response.distanzaMaxKg ?: 0,
            email = response.recapitoEmail,
            nome = response.nome ?: "",
            telefono = response.recapitoTelefono.trim(),
            latitudine = response.uLat ?: 0,
            longitudine = response.uLong ?: 0,
            sito = response.sito ?: "",
            urlLogoGrande = response.urlLogoGrande.isNotEmptyString { it.replace("_","-") },
            chatMode = response.chatMode ?: -1,
            provincia = response.provincia ?: "",
            indirizzo = response.indirizzo ?: "",
            modalitaVistaHome = response.stileHomepage,
            tipoAutoscuola = response.tipoAutoScuola,
            nomeAutoscuola = response.nomeAutoscuola,
            urlLogoInAlto = response.urlLogoAlto.isNotEmptyString { it.replace("_","-") },
            facebookUrl = response.facebookUrl,
            instagramUrl = response.instagramUrl,
            whatsappUrl = response.whatsappUrl,
            modalitaVistaRecapiti = response.stileRecapiti,
            urlLogoRecapiti = response.urlLogoRecapiti.isNotEmptyString { it.replace("_","-") }
        )
    }

    companion object{
        /**
         * Message of the exception that getInfoAutoscuola throws on a failed or nonzero-result
         * response.
         */
        const val ErrorAutoscuolaText="Non è stato possibile scaricare le info dell'autoscuola"
    }
}
