/*
 * Fixed Italian texts for users without an activation code, in two title and body pairs: one
 * explains where to get the code, the other lists what it unlocks.
 */
package com.bririvia.sidaquizapp.login.logincode.view

object NoCodeTextInformation {
    /**
     * Each TITLE goes with the CONTENT_TEXT of the same number.
     */
    const val TITLE1 = "Non hai il codice di attivazione?"
    const val CONTENT_TEXT1 = "Per ottenere il tuo codice di attivazione vai in una autoscuola con i prodotti QUIZNOVA! Cerca l'autoscuola più vicina a te su www.trova-autoscuola.example"
    const val TITLE2 = "A cosa serve il codice di attivazione?"
    const val CONTENT_TEXT2 = "Inserendo il codice di attivazione avrai la possibilità di esercitarti con tutti i quiz ministeriali, attraverso cinque tipologie di quiz, con commenti agli errori, ausili per DSA, possibilità di rivedere le schede svolte, consultare le tue statistiche, audio e manuale in 8 lingue, videolezioni, agenda e tanto altro"
}
