/*
 * Builds the app's MobileMgr client by hand from the module's provider functions, using the same
 * preferences the interceptor reads. It checks that a request sent with an expired token still
 * succeeds. Login gives a token that is saved, the back-end state then expires every token, and
 * after the call the saved token must have been replaced.
 */
package com.bririvia.sidaquizapp.retrofit

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.hilt_dependency.MobileMgrModules
import com.bririvia.sidaquizapp.quizappmodelclass.Login2Request
import com.bririvia.sidaquizapp.support.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app's MobileMgr network chain (MobileMgrModules' OkHttp client with the API key and
 * AuthInterceptorMobileMgr -> Retrofit -> RetroService -> RetrofitMobileMgr) against the back-end
 * stand-in.
 */
class MobileMgrNetworkTest : AppTest() {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This prefs instance is handed to the OkHttp client built in mobileMgr, so the token saved
     * here is the one that client works with.
     */
    private val prefs = QuizAppPreferences(context)

    private fun mobileMgr(): RetrofitMobileMgr = with(MobileMgrModules) {
        provideRetrofitMobileMgr(provideCustomerAPI(provideRetrofit(provideOkHttpClientMobileMgr(prefs, context))))
    }

    /** An expired token answers 401; AuthInterceptorMobileMgr fetches a new one (RegenToken) and retries. */
    @Test
    fun expiredTokenIsRegenerated() = runBlocking {
        val api = mobileMgr()
        val token = api.login2(Login2Request("mrossi", "Patente2024")).body()!!.mobileMgrToken
        prefs.saveAuthTokenMobileMgr(token)
        backend.state.expireTokens()
        val anagrafica = api.getAnagraficaCandidato(101)
        assertTrue(anagrafica.code().toString(), anagrafica.isSuccessful)
        // The saved token must differ from the one login returned, which shows the regenerated
        // token was stored.
        assertNotEquals(token, prefs.fetchAuthTokenMobileMgr())
    }
}
