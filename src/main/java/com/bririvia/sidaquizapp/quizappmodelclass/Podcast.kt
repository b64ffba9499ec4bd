/*
 * A podcast entry read by Gson, where SerializedName maps capitalized JSON keys onto the
 * properties.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class Podcast(
    @SerializedName("IdPodcast") val idPodcast: Int,
    @SerializedName("Percorso") val percorso: String,
    @SerializedName("Descrizione") val descrizione: String,
    @SerializedName("Ordine") val ordine: Int
)
