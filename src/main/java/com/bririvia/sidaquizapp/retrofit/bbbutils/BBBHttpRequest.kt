/*
 * Builds the Retrofit client for the bbb endpoints and keeps one BBBRetroService in RetroBBBApi.
 * The base URL is chosen from an EModalitaLavoro mode and read only when getRetroBBBInstance
 * builds Retrofit. So setServer or createInstance must run before retrofitService is read, and
 * again after any mode change.
 */
package com.bririvia.sidaquizapp.retrofit.bbbutils

import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BBBHttpRequest {
    companion object{
        var baseUrl= "http://dataprovider.vendor.example/dataprovider.dll/bbb/"
            private set
        /**
         * PRODUZIONE and PRODUZIONE_TEST share one URL, AMBIENTE_DI_TEST has its own, and every
         * other mode goes through AmbienteDiLavoro.urlLocale.
         */
        private fun setBaseUrl(modalita:EModalitaLavoro){
            baseUrl= if (modalita == EModalitaLavoro.PRODUZIONE ||modalita == EModalitaLavoro.PRODUZIONE_TEST)
                "http://dataprovider.vendor.example/dataprovider.dll/bbb/"
            else  if (modalita == EModalitaLavoro.AMBIENTE_DI_TEST)
                "https://dataproviderlocal.vendor.example/dataprovider.dll/bbb/"
            else
                AmbienteDiLavoro.urlLocale("/dataprovider.dll/bbb/")
        }

        /**
         * Each call builds a new OkHttp client that adds JSON Accept and Content-Type headers to
         * every request and logs full bodies at network level.
         */
        fun getRetroBBBInstance():Retrofit{
            val loggingInterceptor = HttpLoggingInterceptor()
            // set your desired log level
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY


            val okhttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val requestBuilder = chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")

                    return@addInterceptor chain.proceed(requestBuilder.build())
                }
                .addNetworkInterceptor(loggingInterceptor)
                .build()

            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(okhttpClient)
                .build()
        }

    }
    object RetroBBBApi {

        private lateinit var _retrofitService: BBBRetroService

        val retrofitService: BBBRetroService
            get() = _retrofitService

        fun setServer(url:EModalitaLavoro){
            setBaseUrl(url)
            _retrofitService = getRetroBBBInstance().create(BBBRetroService::class.java)
        }

        fun createInstance(){
            setBaseUrl(AmbienteDiLavoro.modalitaAttiva)
            _retrofitService = getRetroBBBInstance().create(BBBRetroService::class.java)
        }


        /**
         * Public mutable counters kept beside the service. Nothing in this object reads or changes
         * them.
         */
        var counterJoinAsAttendee:Long =0
        var counterReidirect:Long =0

    }



}
