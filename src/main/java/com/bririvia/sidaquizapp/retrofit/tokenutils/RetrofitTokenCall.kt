package com.bririvia.sidaquizapp.retrofit.tokenutils

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.firebase.tokenutils.TokenDelta
import com.bririvia.sidaquizapp.shared.DateUtils
import java.time.ZoneId
import retrofit2.Response

/**
 * Classe che utilizza Retrofit per il recupero dei token di autenticazione
 * */
class RetrofitTokenCall(
    //interfaccia rerofit per la chiamata da effettuare
    private val interfacciaRetrofit: FirebaseTokenAPI,

    //dao per l'app settings
    private val appSettingDao: AppSettingDao
) : RetrofitTokenCallInterface {

    /**
     *
     * Funzione per il recupero del token di autenticazione
     * */
    override suspend fun getFirebaseAuthenticationToken(): Response<String> {
        return interfacciaRetrofit.getFirebaseAuthenticationToken()
    }

    /**
     *
     * Funzione per il recupero del token di autenticazione per il SIDA
     */
    override suspend fun getSIDAAuthToken(): Response<String> {
        return interfacciaRetrofit.getSIDAAuthToken()
    }

    /**
     *
     * Funzione per il recupero del token di autenticazione per la guida
     */
    override suspend fun getFirebaseAgendaGuideAuthenticationToken(): Response<String> {
        return interfacciaRetrofit.getFirebaseAgendaGuideAuthenticationToken()
    }

    /**
     * Funzione per l'ottenimento di un riferimento al server attuale tramite richiesta del time stamp
     * */
    override suspend fun requestTimestamp(): String {
        // A server value of exactly 0 cannot be told apart from no value and also falls back to
        // the local clock.
        val dateUtils = DateUtils()
        var unixtime = 0L
        // A failed call or any exception is traced and swallowed, leaving unixtime at 0 so the
        // local clock is used below.
        CodeUtils.traceAnyException("requestTimestamp", false) {
            val responseTime = interfacciaRetrofit.requestTimestamp()
            if (responseTime.isSuccessful && responseTime.body() != null) {
                CodeUtils.traceAnyException("requestTimestamp", false) {
                    // The body must be epoch milliseconds as plain digits; a non-numeric body
                    // throws here, is traced, and leaves unixtime at 0.
                    unixtime = responseTime.body()!!.toLong()
                }
            }
        }

        //se non risulta nessun valore allora eseguo il calcolo del timestamp in locale
        if (unixtime == 0L) {
            // Local time comes in seconds and is scaled to milliseconds to match the server value,
            // e.g. 1700000000 becomes 1700000000000.
            unixtime = dateUtils.unixTimeNowUTC * 1000L
        }

        //ritorno la data formattata
        return dateUtils.unixtimeMilliToFormatDate(unixtime, zoneId = ZoneId.of("UTC"))
    }


    /**
     *
     * Funzione per il recupero del delta del token e del token di autenticazione per l'aula interattiva
     * */
    override suspend fun getTokenAulaInterattiva(): TokenDelta {
        val tokenDelta = TokenDelta()

        //prendo il risultato con una chiamata
        val responseToken = getFirebaseAuthenticationToken()

        //se la risposta del token è un successo
        if (responseToken.isSuccessful && responseToken.body() != null) {

            //imposto il token di autenticazione ottenuto
            tokenDelta.accessToken = responseToken.body()!!

            //calcolo il delta del token da salvare successivamente
            tokenDelta.delta =
                DateUtils().calculateDeltaTokenRequest(responseToken.headers()["Date"])

            // success is set only after both token and delta are filled, so callers can trust both
            // when it is true.
            tokenDelta.success = true

            //inserisco il nuovo delta token
            appSettingDao.insertDelta(tokenDelta.delta)
        }

        // On a failed or empty response this returns the default TokenDelta untouched and stores
        // no delta.
        return tokenDelta
    }

    override suspend fun getServicesToken(): Response<String> {
        return interfacciaRetrofit.getServicesToken()
    }

}
