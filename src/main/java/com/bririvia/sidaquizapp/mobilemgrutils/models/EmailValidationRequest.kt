/*
 * Gson request body carrying an email and an optional verification mode, serialized as Email and
 * VerificationMode.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

data class EmailValidationRequest(
    @SerializedName("Email")
    val email: String,
    @SerializedName("VerificationMode")
    val verificationMode: Int? = null
)
