/*
 * Login request body made of the inherited credentials plus a RichiediListati flag; toString
 * writes token and password as literal asterisks, so printed text never shows their values.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

class AccountLoginRequest (
    @SerializedName("RichiediListati")
    val richiediListati:Boolean,

    rsCredentials: RSCredentials
) : RSCredentials(rsCredentials) {
    override fun toString(): String {
        return "AccountLoginRequest(credentialType=$credentialType, token='***', email='$email', " +
                "password='***', richiediListati=$richiediListati})"
    }
}
