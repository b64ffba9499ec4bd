/*
 * A single report entry whose fields are all nullable and default to null;
 * RSResult.getFirstMessage returns the first entry's testo.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("Livello") var Livello: Int? = null,
    @SerializedName("Testo") var testo: String? = null,
    @SerializedName("Tag") var Tag: Int? = null
)
