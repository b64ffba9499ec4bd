/*
 * Creates or reuses a secondary, named FirebaseApp whose application id, API key and database URL
 * come from string resources. configure first looks the app up by name, and only when that lookup
 * throws does it build options from the production or test resource set, chosen by
 * AmbienteDiLavoro.isProduzione(). It then registers those options under the same name and looks
 * the app up again. Every failure ends in null, so callers must handle a missing app.
 */
package com.bririvia.sidaquizapp.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro

class AgendaConfigurator (val context: Context){
    private val appName = "agenda-guide"

    /**
     * Firebase.app throws when no app with this name is registered yet, so the first call takes
     * the catch branch and later calls return the registered instance.
     */
    fun configure(): FirebaseApp? {
        try {
            return Firebase.app(appName)
        } catch (e: Exception) {
            return if (AmbienteDiLavoro.isProduzione()) {
                configureProduction()
            } else {
                configureTest()
            }
        }
    }

    private fun configureTest(): FirebaseApp? {
        try {
            val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.AGENDA_TEST_APPLICATION_ID))
                .setApiKey(context.getString(R.string.AGENDA_TEST_API_KEY))
                .setDatabaseUrl(context.getString(R.string.AGENDA_TEST_DATABASE_URL))
                .build()
            FirebaseApp.initializeApp(context, options, appName)
            return Firebase.app(appName)
        } catch (e: Exception) {
            return null
        }

    }

    private fun configureProduction(): FirebaseApp? {
        try {
            val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.AGENDA_APPLICATION_ID))
                .setApiKey(context.getString(R.string.AGENDA_API_KEY))
                .setDatabaseUrl(context.getString(R.string.AGENDA_DATABASE_URL))
                .build()
            FirebaseApp.initializeApp(context, options, appName)
            return Firebase.app(appName)
        } catch (e: Exception) {
            return null
        }

    }
}
