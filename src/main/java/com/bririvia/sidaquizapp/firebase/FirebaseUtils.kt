/*
 * Looks up an already initialized FirebaseApp by name and returns null when none matches; the
 * context must not be null.
 */
package com.bririvia.sidaquizapp.firebase

import android.content.Context
import com.google.firebase.FirebaseApp

object FirebaseUtils {


    fun getFirebaseAppInstance(name : String, context : Context?) : FirebaseApp?
    {
        val apps = FirebaseApp.getApps(context!!)

        for(app in apps)
        {
            if (app.name == name)
                return app
        }

        return null
    }
}
