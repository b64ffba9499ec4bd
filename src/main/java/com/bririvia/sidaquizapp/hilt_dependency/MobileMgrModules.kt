/*
 * Builds the HTTP stack for the MobileMgr backend as a chain: a dedicated OkHttpClient, a Retrofit
 * on top of it, the RetroService created from that Retrofit, and the RetrofitMobileMgr wrapper
 * around it. The "MobileMgr" name qualifier keeps this client and Retrofit apart from the other
 * OkHttpClient and Retrofit bindings in the graph.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import android.content.Context
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.retrofit.RetroService
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.mobilemgr.AuthInterceptorMobileMgr
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object MobileMgrModules {

    @Provides
    @Singleton
    @Named("MobileMgr")
    fun provideOkHttpClientMobileMgr(
        quizAppPreferences: QuizAppPreferences,
        @ApplicationContext appContext: Context
    ): OkHttpClient {

        // As a network interceptor, this runs after the AuthInterceptorMobileMgr application
        // interceptor. It adds the API key header to every request that actually goes on the wire,
        // redirect follow-ups included.
        val headersInterceptor = Interceptor { chain ->
            val original = chain.request()

            val request = original.newBuilder()
                .addHeader("X-SIDA-APIKEY", appContext.getString(R.string.SIDA_API_KEY))
                .build()

            chain.proceed(request)
        }

        // Connect, read and write each time out after 16 seconds. BASIC logging records only
        // request and response lines, never headers or bodies.
        return OkHttpClient.Builder().connectTimeout(16, TimeUnit.SECONDS)
            .readTimeout(16, TimeUnit.SECONDS).writeTimeout(16, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptorMobileMgr(quizAppPreferences)).addNetworkInterceptor(headersInterceptor)
            .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }).build()
    }

    @Provides
    @Singleton
    @Named("MobileMgr")
    fun provideRetrofit(@Named("MobileMgr")okHttpClient: OkHttpClient): Retrofit {

        // The URL is read once, because the Retrofit is a singleton. Retrofit rejects a base URL
        // whose path does not end with a slash.
        val base = AmbienteDiLavoro.baseUrlMobileMgr
        LogManager.d("provideRetrofit", "modalità lavoro: $base")
        return Retrofit.Builder()
            .baseUrl(base)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    }

    @Provides
    @Singleton
    fun provideCustomerAPI(@Named("MobileMgr")retrofit: Retrofit): RetroService {
        return retrofit.create(RetroService::class.java)
    }

    /**
     * Unscoped, so each injection gets a new RetrofitMobileMgr wrapped around the shared singleton
     * RetroService.
     */
    @Provides
    fun provideRetrofitMobileMgr(
        mobileMgrApi: RetroService
    ): RetrofitMobileMgr {
        return RetrofitMobileMgr(mobileMgrApi)
    }
}
