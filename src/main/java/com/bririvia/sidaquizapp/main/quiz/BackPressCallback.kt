/*
 * A back-press handler, enabled from construction, that runs whatever lambda the given Compose
 * state holds at the moment back is pressed.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class BackPressCallback(private val currentOnBackPressed: State<() -> Unit>) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Esegui l'azione corrente quando può tornare indietro
        currentOnBackPressed.value.invoke()
    }
}
