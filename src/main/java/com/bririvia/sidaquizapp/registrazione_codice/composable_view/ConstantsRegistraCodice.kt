package com.bririvia.sidaquizapp.registrazione_codice.composable_view

// Costanti centralizzate per la UI di registrazione del codice
object ConstantsRegistraCodice {
    /**
     * Prompt shown to the user before proceeding with code registration.
     */
    const val REGISTRA_CODICE = "Registra il codice di attivazione per proseguire"
}
