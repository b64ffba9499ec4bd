/*
 * Holds two developer settings as Compose state, each seeded from QuizAppPreferences when the view
 * model is created. Each setter follows the same order: write the preference, pass the value on to
 * the live configuration (AmbienteDiLavoro or UranusApiUtils), and only then update the observable
 * state. The screen therefore shows a value that is already stored.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.retrofit.uranusws.UranusApiUtils
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Developer options: the working environment of the MobileMgr server (pref modalitàLavoro) and
 * whether the Uranus services run on production. Both are stored in the preferences, which the
 * app reads at start; the environment is also set at once for the media addresses.
 */
@HiltViewModel
class OpzioniSviluppatoreViewModel @Inject constructor(
    private val quizAppPreferences: QuizAppPreferences,
) : ViewModel() {

    /**
     * The environments offered here; the local one (a machine of the office network) is left out.
     */
    val selectableServer = listOf(
        EModalitaLavoro.AMBIENTE_DI_TEST,
        EModalitaLavoro.PRODUZIONE,
        EModalitaLavoro.PRODUZIONE_TEST,
    )

    /**
     * The initial value is read once, at construction. A change made to the preference elsewhere
     * afterwards is not reflected here until a new view model is created.
     */
    var modalitaDiLavoro: EModalitaLavoro by mutableStateOf(quizAppPreferences.modalitaDiLavoro)
        private set
    var uranusInProduction: Boolean by mutableStateOf(quizAppPreferences.isUranusInProduction)
        private set

    /**
     * Selecting the current value again repeats all three writes. No check skips them.
     */
    fun selectModalitaDiLavoro(modalita: EModalitaLavoro) {
        quizAppPreferences.modalitaDiLavoro = modalita
        AmbienteDiLavoro.setAmbienteDiLavoro(modalita)
        modalitaDiLavoro = modalita
    }

    fun setUranusProduction(production: Boolean) {
        quizAppPreferences.isUranusInProduction = production
        UranusApiUtils.setServer(production)
        uranusInProduction = production
    }
}
