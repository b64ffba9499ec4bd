package com.bririvia.sidaquizapp.shared.sheet

/**
 * classe di utilita per l'aggiornamento delle schede
 */
data class InfoAggiornaSchede(
    var CodeId: Int = 0,
    var ShouldUpdate: Boolean = false
) {
}
