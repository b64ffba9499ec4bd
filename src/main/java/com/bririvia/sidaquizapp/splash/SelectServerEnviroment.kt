/*
 * Lets a debug build choose the server environment and brings that choice back on later starts.
 * The selection page hands a preferences object to the base-URL dialog, which stores the mode and
 * applies it for this run. restoreModalitaLavoro reads the stored mode and sets it on
 * AmbienteDiLavoro. It only affects code that reads the environment after it has run.
 */
package com.bririvia.sidaquizapp.splash

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.shared.AlertSetBaseUrlSplash
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Debug page (route debugServerSelection): the choice of the server the app works with. The
 * dialog stores the chosen mode in the preferences (modalitàLavoro) and sets it for this run;
 * [onServerSelected] then goes on to the splash page.
 */
@Composable
fun SelectServerEnviroment(onServerSelected: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one preferences object across recompositions instead of building a new one on
    // every redraw.
    val quizAppPreferences = remember { QuizAppPreferences(context) }
    AlertSetBaseUrlSplash(
        isDarkMode = isSystemInDarkTheme(),
        quizAppPreferences = quizAppPreferences,
        onConfirmAction = onServerSelected
    )
}

/**
 * Sets the work mode stored by [SelectServerEnviroment] (pref modalitàLavoro) as the mode of this
 * run. Without a stored choice the mode stays the default one of AmbienteDiLavoro.
 */
fun restoreModalitaLavoro(context: Context) {
    val preferences = context.getSharedPreferences(QuizAppPreferences.namePreferences, Context.MODE_PRIVATE)
    // Checking the raw key first keeps a run with no stored choice on AmbienteDiLavoro's default,
    // instead of whatever the getter returns for a missing key.
    if (!preferences.contains(QuizAppPreferences.modalitaLavoro))
        return
    val modalita = QuizAppPreferences(context).modalitaDiLavoro
    AmbienteDiLavoro.setAmbienteDiLavoro(modalita)
    LogManager.d("restoreModalitaLavoro", "modalità lavoro: $modalita")
}
