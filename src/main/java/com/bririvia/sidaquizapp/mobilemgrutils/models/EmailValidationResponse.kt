/*
 * Gson response for an email check, holding the server result, a verification number and the
 * credential types tied to the email as raw integers.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

data class EmailValidationResponse(
    @SerializedName("Result")
    val result: RSResult = RSResult(),
    @SerializedName("VerificationNumber")
    val verificationNumber: String = "",
    @SerializedName("CredentialTypes")
    val credentialTypes: List<Int> = emptyList()
) {
    /**
     * Converts each raw code with fromIntOrNull and drops unknown ones, so [0, 9, 1] becomes
     * [EMAIL_PASSWORD, GOOGLE].
     */
    fun toECredentialsTypeList(): List<ECredentialsType> { return credentialTypes.mapNotNull { ECredentialsType.fromIntOrNull(it) } }
}
