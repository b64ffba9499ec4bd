/*
 * Reads two integer ids from a separate SharedPreferences file into a new XamarinPreferences.
 * Missing keys give 0. If a read throws, for example because a key holds a non-int value, the
 * error is logged and the object is returned with whatever was already set.
 */
package com.bririvia.sidaquizapp.codeutils.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.bririvia.sidaquizapp.shared.logger.LogManager

class SharedPreferenceXamarin(context: Context)
{
    val sharedPreference: SharedPreferences = context.getSharedPreferences("air.it.patente.quizapp_preferences", Context.MODE_PRIVATE)

    fun getXamarinPreferences() : XamarinPreferences{
        val xamarinPreferences = XamarinPreferences()
        try {
            xamarinPreferences.idCandidato = sharedPreference.getInt ("CandidateIdKey",0)
            xamarinPreferences.idCodice = sharedPreference.getInt("CodeIdKey",0)
        }catch (tr:Exception){
            LogManager.e("getXamarinPreferences",tr)
        }
        return xamarinPreferences
    }
}
