/*
 * Sets up process-wide singletons at startup: the repository's database instance, the logged-in
 * candidate cache, the BBB Retrofit client, Firebase services and the log server interface.
 * creaIstanzeIniziali runs the database and network step first, then Firebase, then selects the
 * log service. creaIstanzeDbWeb is public and can also be called on its own, without Firebase.
 * Each step runs inside CodeUtils.traceAnyExceptionMain under its own label. The database and
 * cache steps check an isInitialized flag, so repeated calls leave the existing instances in
 * place.
 */
package com.bririvia.sidaquizapp.logicacomune

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.composeutility.findActivity
import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator
import com.bririvia.sidaquizapp.retrofit.bbbutils.BBBHttpRequest
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.logger.NoLogService

class InizializzazioneApp(private val quizAppDatabase : QuizAppDatabase) {


    fun creaIstanzeIniziali(context: Context, instanziaRetrofit : Boolean = true) {
        creaIstanzeDbWeb(instanziaRetrofit)
        firebaseInitializer(context)
        LogManager.setLogServerInterface(NoLogService()) //si sceglie qua che mandare o meno i log!
    }

    fun creaIstanzeDbWeb(instanziaRetrofit : Boolean = true) {
        val firstInitDb = databaseInitializer()
        // The candidate cache is set up only when this call initialized the repository. If the
        // repository was already initialized, cacheInitializer is skipped even if the cache itself
        // is not initialized.
        if(firstInitDb) {
            cacheInitializer()
        }
        // Retrofit setup runs whatever the database step returned. Calling creaIstanzeDbWeb(false)
        // skips creating the BBB API instance.
        retrofitInitializer(instanziaRetrofit)
    }

    /**
     * Inizializza il database
     * @return true se è stato inizializzato in questa chiamata
     */
    private fun databaseInitializer() : Boolean {
        // ref becomes true only in the branch that installs the database, so any later call
        // returns false.
        var ref = false
        CodeUtils.traceAnyExceptionMain("databaseInitializer") {
            if (!RepositoryQuizApp.isInitialized()) {
                RepositoryQuizApp.setDatabaseInstace(quizAppDatabase)
                ref = true
                LogManager.e("InizializzazioneApp", "databaseInitialized")

            }
        }
        return ref
    }

    /**
     * Inizializza la cache del candidato
     * @return true se è stata inizializzata in questa chiamata
     */
    private fun cacheInitializer() : Boolean {
        var ref = false
        CodeUtils.traceAnyExceptionMain("cacheInitializer") {
            if(!CandidatoLoggatoInfo.isInitialized()) {
                // Gives the cache five DAOs, all taken from the database passed to this class.
                CandidatoLoggatoInfo.setDbInterface(quizAppDatabase.candidatoDao(), quizAppDatabase.codiceDao(), quizAppDatabase.listatoDao(),
                    quizAppDatabase.autoscuolaDao(), quizAppDatabase.linguaDao())
                ref = true
                LogManager.e("InizializzazioneApp", "cacheInitializer")
            }
        }
        return ref
    }


    private fun retrofitInitializer(instanziaRetrofit : Boolean) : Boolean {
        var ref = false
        CodeUtils.traceAnyExceptionMain("retrofitInitializer") {
            if(instanziaRetrofit) {
                BBBHttpRequest.RetroBBBApi.createInstance()
                ref = true
                LogManager.e("InizializzazioneApp", "retrofitInitializer")
            }
        }
        return ref
    }

    /**
     * Inizializza Firebase
     */
    private fun firebaseInitializer(context : Context) : Boolean {
        return CodeUtils.traceAnyExceptionMain("firebaseInitializer") {
            FirebaseApp.initializeApp(context)
            LogManager.d("creaIstanzeIniziali", "FirebaseApp APPS SIZE: " + FirebaseApp.getApps(context).size)
            FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)

            // FirebaseRemoteService.configure takes an Activity. When findActivity returns null,
            // remote configuration is skipped, but the rest of the Firebase setup still runs.
            context.findActivity()?.let {
                FirebaseRemoteService.configure(it)
            }
            LogManager.e("InizializzazioneApp", "firebaseInitializer")
            AulaInterattivaConfigurator(context).initialized()
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }
    }
}
