/*
 * Holds the account-creation reply read by Gson; result and mobileMgrtoken start non-null, while
 * IDCandidato starts null.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class CreateAccountResponse(

    @SerializedName("Result")
    var result: GenericResponse? = GenericResponse(),

    @SerializedName("IDCandidato")
    var IDCandidato: Int? = null,

    @SerializedName("MobileMgrToken")
    var mobileMgrtoken: String = ""

)
