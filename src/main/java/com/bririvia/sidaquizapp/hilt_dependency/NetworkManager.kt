/*
 * Supplies network bindings for two backends beyond MobileMgr, a token service and the Uranus API,
 * each with its own named OkHttpClient and Retrofit, plus the system ConnectivityManager. The
 * token stack attaches the API key as a query parameter and exchanges plain scalar bodies. The
 * Uranus stack authenticates through AuthInterceptor, which needs RetrofitMobileMgr, so building
 * the Uranus client also builds the whole MobileMgr client chain. Base URLs are chosen from
 * AmbienteDiLavoro and, for Uranus, also from the stored SgcRunningHost preference.
 */
package com.bririvia.sidaquizapp.hilt_dependency

import android.content.Context
import android.net.ConnectivityManager
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.mobilemgrutils.models.SgcRunningHost
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.tokenutils.FirebaseTokenAPI
import com.bririvia.sidaquizapp.retrofit.uranusws.AuthInterceptor
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApi
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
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
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkManager {

    @Provides
    fun provideConnectivityManager(
        @ApplicationContext appContext: Context
    ): ConnectivityManager {
        return appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    }

    @Provides
    @Singleton
    @Named("FirebaseTokens")
    fun provideOkHttpClientFirebaseTokens(@ApplicationContext appContext: Context): OkHttpClient {

        // The API key travels as the "sida" query parameter
        val headersInterceptor = Interceptor { chain ->
            val original = chain.request()

            // addQueryParameter encodes the key and appends it after any parameters already on the
            // URL, so those are kept unchanged.
            val url = original.url.newBuilder()
                .addQueryParameter("sida", appContext.getString(R.string.SIDA_API_KEY))
                .build()

            val request = original.newBuilder()
                .url(url)
                .build()

            chain.proceed(request)
        }



        // Only the connect timeout is set here, so read and write keep OkHttp's default of 10
        // seconds each.
        return OkHttpClient
            .Builder()
            .addNetworkInterceptor(headersInterceptor)
            .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .connectTimeout(16, TimeUnit.SECONDS)
            .build()

    }

    @Provides
    @Singleton
    @Named("FirebaseTokens")
    fun provideRetrofitFirebaseTokenAPI(@Named("FirebaseTokens") okHttpClient: OkHttpClient): Retrofit {

        // There are three cases: a local environment uses urlLocale with "/tokens/", production
        // uses the production tokens host, and anything else uses the test host. Because this
        // binding is a singleton, the choice is made once per process.
        val base_url =
            if (AmbienteDiLavoro.isLocale()) AmbienteDiLavoro.urlLocale("/tokens/")
            else if (AmbienteDiLavoro.isProduzione()) "https://tokens.service.example/" else "https://tokens-test.service.example/"
        return Retrofit.Builder()
            .baseUrl(base_url)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

    }

    @Provides
    @Singleton
    fun provideFirebaseTokenAPI(@Named("FirebaseTokens") retrofit: Retrofit): FirebaseTokenAPI {
        return retrofit.create(FirebaseTokenAPI::class.java)
    }

    @Provides
    @Singleton
    @Named("UranusApi")
    fun provideOkHttpClientUranusApi(
        quizAppPreferences: QuizAppPreferences,
        sessionUserRetriever: SessionUserRetriever,
        retrofitMobileMgr: RetrofitMobileMgr
    ): OkHttpClient {


        // AuthInterceptor runs as an application interceptor, once per call and before any retry
        // or redirect, using the preferences, the MobileMgr client and the session retriever.
        return OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(quizAppPreferences, retrofitMobileMgr, sessionUserRetriever))
            .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .connectTimeout(16, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named("UranusApi")
    fun provideRetrofitUranusApi(@Named("UranusApi") okHttpClient: OkHttpClient, quizAppPreferences: QuizAppPreferences): Retrofit {
        val test = quizAppPreferences.getSgcRunningHost() == SgcRunningHost.DEV
        LogManager.d("provideRetrofitUranusApi", "test: $test")
        // The local environment always wins. Otherwise a DEV host value selects the sgc-dev host,
        // and any other value selects the main host.
        val base = if (AmbienteDiLavoro.isLocale()) AmbienteDiLavoro.urlLocale("/") else if(test) "https://sgc-dev.service.example/" else "https://main.service.example/"
        return Retrofit.Builder()
            .baseUrl(base)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Also unscoped, so each UranusApi comes from a freshly built Retrofit that reflects the host
     * preference current at injection time.
     */
    @Provides
    fun provideUranusApi(@Named("UranusApi") retrofit: Retrofit): UranusApi {
        return retrofit.create(UranusApi::class.java)
    }
}
