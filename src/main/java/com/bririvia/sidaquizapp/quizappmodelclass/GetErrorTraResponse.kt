/*
 * Gson-mapped reply with an RSResult, an explanation title and text, and a corrected translation.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Only the corrected translation is nullable, while the two explanation strings default to empty.
 */
data class GetErrorTraResponse(
    @SerializedName("Result")
    var result: RSResult =RSResult(),
    @SerializedName("TitoloSpiegazione")
    var titoloSpiegazione: String="",
    @SerializedName("SpiegazioneErrore")
    var spiegazioneErrore: String="",
    @SerializedName("TraduzioneCorretta")
    var traduzuioneCorretta:String?=null,
)
