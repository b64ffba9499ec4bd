/*
 * Keeps the credential-recovery popup's visibility in Compose state. Composables that read it
 * recompose whenever the open or dismiss method flips it.
 */
package com.bririvia.sidaquizapp.login.logincode.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class RecuperaCredenzialiLogic {
    /**
     * False means hidden, which is also the initial state.
     */
    var popupRecuperaCredenziali by mutableStateOf(false)

    fun openDebugCredenziali() {
        popupRecuperaCredenziali = true
    }

    fun dismissDebugCredenziali() {
        popupRecuperaCredenziali = false
    }
}
