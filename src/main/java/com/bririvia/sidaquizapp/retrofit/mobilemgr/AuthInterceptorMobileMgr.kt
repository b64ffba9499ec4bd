/*
 * Adds a bearer token read from QuizAppPreferences and an Accept header to each outgoing request,
 * then checks the status code. On a 401 with a non-empty stored token, it blocks the calling
 * thread while RegenTokenManager fetches a new token, saves it, and replays the request once with
 * the new Authorization header. The replayed response is returned without further checks. If
 * refreshing yields null or throws, the original 401 response is passed on.
 */
package com.bririvia.sidaquizapp.retrofit.mobilemgr

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.quizappmodelclass.SharedToken
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Definisce un interceptor per MobileMgr che aggiunge un header di autenticazione a ogni richiesta.
 * Se il server risponde con autorizzazione negata, rigenera il token e ripete la richiesta
 */
class AuthInterceptorMobileMgr (private val sessionManager: QuizAppPreferences) : Interceptor {

    private fun interceptBaseCall(chain: Interceptor.Chain, token: String?): Response {
        val unaltered = chain.request()
        val builder = unaltered.newBuilder()
        builder.addHeader("Authorization", "Bearer $token")
        builder.addHeader("Accept", "*/*")
        return chain.proceed(builder.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.fetchAuthTokenMobileMgr()
        val response = interceptBaseCall(chain, token)
        // 401 - unauthorized
        if (response.code == 401) {
            // A null or empty token gives nothing to regenerate from, so the 401 goes back
            // unchanged.
            if (!token.isNullOrEmpty()) {
                try {
                    LogManager.d("AuthInterceptorMobileMgr", "intercept code 401 - Attempting reauthentication")
                    // Attempt reauthentication by refreshing the token
                    val refreshedToken = refreshTokenAndSave(token)

                    if (refreshedToken != null) {
                        // Update the request with the new token
                        val newRequest = chain.request().newBuilder()
                            .header("Authorization", "Bearer $refreshedToken")
                            .build()

                        // OkHttp rejects a second proceed while the earlier response is still
                        // open, so it is closed first.
                        response.close()
                        return chain.proceed(newRequest)
                    }
                } catch (e: Throwable) {}
            }
        }
        return response
    }

    private  fun refreshTokenAndSave(token: String): String? {
        var tokenOpt : SharedToken?  = null
        // intercept is not a suspend function, so runBlocking bridges to the coroutine that saves
        // the token before the method returns it.
        runBlocking {
            withContext(Dispatchers.IO) {
                tokenOpt = RegenTokenManager().regenToken(token)
                if (tokenOpt != null) {
                    sessionManager.saveAuthTokenMobileMgr(tokenOpt!!.token)
                }
            }
        }
        return tokenOpt?.token
     }
}
