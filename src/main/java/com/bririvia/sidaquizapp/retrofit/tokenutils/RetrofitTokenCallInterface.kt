package com.bririvia.sidaquizapp.retrofit.tokenutils

import com.bririvia.sidaquizapp.firebase.tokenutils.TokenDelta
import retrofit2.Response

/**
 * Interfaccia per il recupero token di autenticazione con retrofit
 * */
interface RetrofitTokenCallInterface {

    //TOKEN DI ACCESSO PER IL SERVER

    //token di autenticazione per l'app quiz
    suspend fun getFirebaseAuthenticationToken(): Response<String>

    //token di autenticazione per il SIDA
    suspend fun getSIDAAuthToken(): Response<String>

    //token di autenticazione per la guida
    suspend fun getFirebaseAgendaGuideAuthenticationToken(): Response<String>

    //token di autenticazione per i servizi
    suspend fun getServicesToken(): Response<String>

    //Richiesta del timestamp
    suspend fun requestTimestamp(): String


    //DELTA DEL TOKEN
    suspend fun getTokenAulaInterattiva(): TokenDelta
}
