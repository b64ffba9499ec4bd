/*
 * Adds the stored bearer token and an Accept header to every outgoing request, then watches for
 * HTTP 403 replies. On a 403 it blocks to fetch a new token for the current candidate, saves it in
 * preferences, and retries the original request once with that token. The saved token is what
 * later requests pick up through fetchAuthToken. If re-authentication fails, returns no token or
 * throws, the first 403 response is returned unchanged.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.mobilemgrutils.models.SgcRunningHost
import com.bririvia.sidaquizapp.quizappmodelclass.SharedToken
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val sessionManager: QuizAppPreferences,
                      private val retrofitMobileMgr: RetrofitMobileMgr,
                      private val sessionUserRetriever: SessionUserRetriever
) : Interceptor {

    /**
     * Authorization is added only when preferences hold a token, so requests still go out
     * unauthenticated before the first login.
     */
    private fun interceptBaseCall(chain: Interceptor.Chain) =
        chain.request()
            .newBuilder()
            .apply {
                sessionManager.fetchAuthToken()?.let { token ->
                    addHeader("Authorization", "Bearer $token")
                }
                addHeader("Accept", "*/*")
            }.let { chain.proceed(it.build()) }

    override fun intercept(chain: Interceptor.Chain): Response {
        // initial call
        var response = interceptBaseCall(chain)

        // Only 403 triggers re-authentication; every other status, including 401, passes straight
        // back to the caller.
        if (response.code == 403) {
            // Any exception from the token call or the retry makes the block yield null, so the
            // original 403 response is kept.
            runCatching {
                LogManager.d("AuthInterceptor", "intercept code 403 - Attempting reauthentication")
                val newToken = getNewTokenAndSave()

                if (newToken != null) {
                    // success, return new response with new token
                    val request = chain.request()
                        .newBuilder()
                        .header("Authorization", "Bearer $newToken")
                        .build()
                    // OkHttp requires the earlier response to be closed before proceed is called a
                    // second time on the same chain.
                    response.close()
                    chain.proceed(request)
                } else {
                    null
                }
            }.getOrNull()?.let { response = it }
        }

        return response
    }

    // Requests a fresh token for the current candidate and stores it
    private fun getNewTokenAndSave(): String? = runBlocking {
        // intercept is synchronous, so runBlocking holds the OkHttp thread until the suspend token
        // call on the IO dispatcher finishes.
        withContext(Dispatchers.IO) {
            val re = getNewToken(sessionUserRetriever.idCandidato)
            val body = re.body()
            // The token is saved only on a 2xx reply with a body, so a failed refresh leaves the
            // old token in preferences.
            if (re.isSuccessful && body != null) {
                sessionManager.saveAuthToken(body.token)
                body.token
            } else {
                null
            }
        }
    }

    private suspend fun getNewToken(idCandidato: Int): retrofit2.Response<SharedToken> {
        // The target environment comes from the stored running host, so re-authentication goes to
        // the same server the session uses.
        val isProd = sessionManager.getSgcRunningHost() == SgcRunningHost.PROD
        return retrofitMobileMgr.authenticateInSgc(idCandidato, isProd)
            .also {
                // call completion log
                LogManager.d("getNewToken", "reauthenticateInSgc: ${it.code()}")
            }
    }
}
