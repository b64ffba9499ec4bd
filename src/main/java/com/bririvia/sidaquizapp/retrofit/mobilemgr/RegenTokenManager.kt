/*
 * Fetches a replacement token by sending the current one as a bearer header to secured/RegenToken
 * under AmbienteDiLavoro.baseUrlMobileMgr. Each call uses a fresh OkHttp client with one-second
 * timeouts and basic network logging. The call is synchronous and blocks its thread. A non-2xx
 * status or any exception yields null; otherwise Gson parses the body into SharedToken.
 */
package com.bririvia.sidaquizapp.retrofit.mobilemgr

import android.util.Log
import com.google.gson.Gson
import com.bririvia.sidaquizapp.quizappmodelclass.SharedToken
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class RegenTokenManager {

    fun regenToken(token : String) : SharedToken? {

        val okHttpClient = createOkHttpClient()

        val modalitaDiInteresse = AmbienteDiLavoro.baseUrlMobileMgr

        val request: Request = okhttp3.Request.Builder()
            .url("${modalitaDiInteresse}/secured/RegenToken")
            .header("Authorization", "Bearer ${token}")
            .build()

        return try {
            val response: Response = okHttpClient.newCall(request).execute()
            // use closes the response on every path, including the early null return.
            response.use {
                if (!response.isSuccessful) {
                    Log.e("RegenTokenManager", "Unexpected code $response")
                    return null
                }

                // string() can be read only once. A null body gives null json, which Gson.fromJson
                // returns as null instead of throwing.
                val json = response.body?.string()
                // Parse the JSON response
                val sharedToken: SharedToken? = Gson().fromJson(json, SharedToken::class.java)
                Log.d("RegenTokenManager", sharedToken.toString())
                sharedToken
            }
        } catch (e: Exception) {
            Log.e("RegenTokenManager", "exception: $e")
            return null
        }
    }

    private fun createOkHttpClient(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()

        // A server slower than one second makes execute throw, and the catch turns that into null.
        okHttpClientBuilder.connectTimeout(1, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(1, TimeUnit.SECONDS) // read timeout
        okHttpClientBuilder.writeTimeout(1, TimeUnit.SECONDS) // write timeout

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor)


        return okHttpClientBuilder.build()

    }
}
