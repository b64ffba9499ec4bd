/*
 * Holds credentials that Gson maps by the keys shown; the class is open and its fields are
 * mutable. The copy constructor duplicates all four fields, and toECredentialsType passes the
 * stored integer to ECredentialsType.fromInt. toString wraps the masked field list from
 * paramsToString, which is protected so subclasses can build their own toString from it.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

open class RSCredentials(

    @SerializedName(value = "CredentialType")
    var credentialType: Int = 0,

    @SerializedName(value = "Token")
    var token: String = "",

    @SerializedName(value = "Email")
    var email: String = "",

    @SerializedName(value = "Password")
    var password: String = "",

 ) {

    /**
     * Copies each field of another instance into a new one.
     */
    constructor(rsCredentials: RSCredentials) : this(
        rsCredentials.credentialType,
        rsCredentials.token,
        rsCredentials.email,
        rsCredentials.password,
    )

    fun toECredentialsType(): ECredentialsType{
        return ECredentialsType.fromInt(credentialType)
    }

    /**
     * Token and password are masked, so no log of toString shows them.
     */
    protected fun paramsToString() : String{
        return ("credentialType=$credentialType"
                + ", token='***'"
                + ", email='$email'"
                + ", password='***'"
        )
    }

    override fun toString(): String {
        return "RSCredentials(${paramsToString()})"
    }
}
