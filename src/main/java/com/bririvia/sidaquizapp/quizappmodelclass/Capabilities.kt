/*
 * Holds three sharing flags mapped to snake_case Firebase database keys, each false by default.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName

/**
 * PropertyName sits on both getter and setter so reads and writes use the same key.
 */
data class Capabilities(
    @get:PropertyName("condividi_istruttore") @set:PropertyName("condividi_istruttore") var condividiIstruttore: Boolean = false,
    @get:PropertyName("condividi_note") @set:PropertyName("condividi_note") var condividiNote: Boolean = false,
    @get:PropertyName("condividi_veicoli") @set:PropertyName("condividi_veicoli") var condividiVeicoli: Boolean = false
)
