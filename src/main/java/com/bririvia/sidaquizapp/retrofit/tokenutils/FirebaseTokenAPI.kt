package com.bririvia.sidaquizapp.retrofit.tokenutils

import retrofit2.Response
import retrofit2.http.GET

/**
 *
 * Classe per la definizione di tutte le chiamate Retrofit per la gestione dei token di autenticazione
 *
 */
interface FirebaseTokenAPI {

    /*
    *
    * Metodo per il recupero del token di autenticazione
    *
    * */
    @GET("token")
    suspend fun getFirebaseAuthenticationToken(): Response<String>

    /*
    *
    * Metodo per il recupero del token di autenticazione per il SIDA
    */
    @GET("autenticazioneSimulatoreToken")
    suspend fun getSIDAAuthToken(): Response<String>

    /*
    *
    * Metodo per il recupero del token di autenticazione per la guida
    */
    @GET("agendaToken")
    suspend fun getFirebaseAgendaGuideAuthenticationToken(): Response<String>

    /*
    *
    * Metodo per l'ottenimento del timestamp UTC dal server
    * */
    @GET("get/utc/time")
    suspend fun requestTimestamp(): Response<String>

    //token per i servizi
    @GET("servicesToken")
    suspend fun getServicesToken(): Response<String>
}
