/*
 * Creates or returns a named secondary FirebaseApp used for authentication, configured from test
 * or production string resources depending on the working environment. configure first looks the
 * app up by name; only if that throws does it build options and initialize. Any failure there ends
 * in a null result that callers must handle.
 */
package com.bririvia.sidaquizapp.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro

class SIDAAuthConfigurator(val context: Context) {

    private val appName = "sida-auth"

    fun configure() : FirebaseApp? {
        return try {
            // Firebase.app throws when no app with this name exists yet, which routes the first
            // call to initialization; later calls return the existing app.
            Firebase.app(appName)
        } catch (e: Exception) {
            if (AmbienteDiLavoro.isProduzione())
                configureProduction()
            else
                configureTest()
        }
    }

    private fun configureTest() : FirebaseApp?
    {
        return try {
            val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.AUTH_TEST_APPLICATION_ID))
                .setApiKey(context.getString(R.string.AUTH_TEST_API_KEY))
                .setDatabaseUrl(context.getString(R.string.AUTH_TEST_DATABASE_URL))
                .build()

            // Initialization is reached only when the lookup failed, because initializing a name
            // that already exists throws and would end in null here.
            FirebaseApp.initializeApp(context, options, appName)

            Firebase.app(appName)

        } catch (e: Exception) {
            null
        }
    }

    private fun configureProduction() : FirebaseApp? {
        return try {
            val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.AUTH_APPLICATION_ID))
                .setApiKey(context.getString(R.string.AUTH_API_KEY))
                .setDatabaseUrl(context.getString(R.string.AUTH_DATABASE_URL))
                .build()

            FirebaseApp.initializeApp(context, options, appName)

            Firebase.app(appName)

        } catch (e: Exception) {
            null
        }
    }
}
