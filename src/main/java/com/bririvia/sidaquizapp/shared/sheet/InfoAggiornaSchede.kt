package com.bririvia.sidaquizapp.shared.sheet

import com.google.gson.annotations.SerializedName

/**
 * classe di utilita per l'aggiornamento delle schede
 */
data class InfoAggiornaSchede(
    @SerializedName("CodeId") var codeId: Int = 0,
    @SerializedName("ShouldUpdate") var shouldUpdate: Boolean = false
) {
}
