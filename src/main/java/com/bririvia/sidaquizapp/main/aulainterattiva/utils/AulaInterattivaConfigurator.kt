/*
 * Registers, on first use, a Firebase app under its own name for the interactive classroom. It
 * picks production or test settings from string resources, based on
 * AmbienteDiLavoro.isProduzione(). The istance getter first calls initialized() and then looks the
 * app up again under the same name. The caller therefore gets the app that already existed, the
 * one just registered, or null. Errors are logged and swallowed at every level: the init functions
 * return false, initialized returns nothing and the getter returns null.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.utils

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.firebase.FirebaseUtils
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.shared.logger.LogManager

class AulaInterattivaConfigurator (val context:Context) {
    /**
     * The same name is used to look the app up and to register it, so the lookup after a
     * successful init finds the app that was just created.
     */
    private val appName = "aula-interattiva"

    fun initialized() {
        try{
            var app = FirebaseUtils.getFirebaseAppInstance(appName, context)
            // Only registers when no app with this name is found, because
            // FirebaseApp.initializeApp throws for a name that is already taken.
            if(app == null) {
                   if(AmbienteDiLavoro.isProduzione()){
                        initProduction()
                   }else{
                    initTest()
                   }
            }
        }catch(e:Exception){
            LogManager.e("AulaInterattivaConfigurator", "initialized failed " + e.message)
        }
    }

    /**
     * The Boolean result is ignored by initialized; success and failure show up only in the log.
     */
    private fun initTest() : Boolean{
        try{
        	  val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.AULA_TEST_APPLICATION_ID))
                .setApiKey(context.getString(R.string.AULA_TEST_API_KEY))
                .setDatabaseUrl(context.getString(R.string.AULA_TEST_DATABASE_URL))
                    .build()
            FirebaseApp.initializeApp(context,options,appName)
            LogManager.d("AulaInterattivaConfigurator", "initTest success")
            return true
        }catch(e:Exception){
            LogManager.e("AulaInterattivaConfigurator", "initTest " + e.message)
            return false
        }
    }

    private fun initProduction() : Boolean{
        try{
            val options = FirebaseOptions.Builder()
                .setApplicationId(context.getString(R.string.AULA_APPLICATION_ID))
                .setApiKey(context.getString(R.string.AULA_API_KEY))
                .setDatabaseUrl(context.getString(R.string.AULA_DATABASE_URL))
                .build()
            FirebaseApp.initializeApp(context,options,appName)
            LogManager.d("AulaInterattivaConfigurator", "initProduction success")
            return true
        }catch(e:Exception){
            LogManager.e("AulaInterattivaConfigurator", "initProduction " + e.message)
            return false
        }

    }

    /**
     * A computed getter, so every read repeats the lookup and, if nothing is found, tries to
     * register again.
     */
    val istance: FirebaseApp? get() {
        try{
        initialized()
        return  FirebaseUtils.getFirebaseAppInstance(appName, context)
        }catch(e:Exception){
            LogManager.e("AulaInterattivaConfigurator", "getIstance " + e.message)
        }
        return null
    }

}
