/*
 * Holds the account-creation request body; Gson maps each property to the key in its
 * SerializedName annotation.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null except mobileOs, a val fixed at 1 unless given to the
 * constructor.
 */
data class CreateAccountRequest (
    @SerializedName("Username")
    var username: String? = null,

    @SerializedName("Password")
    var password: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("AppVersion")
    var AppVersion: String? = null,

    @SerializedName("AppID")
    var appID: String? = null,

    @SerializedName("RegID")
    var regID: String? = null,

    @SerializedName("NotificationEnabled")
    var NotificationEnabled: Int? = null,

    @SerializedName("DeviceInfo")
    var DeviceInfo: String? = null,

    @SerializedName("MobileOs")
    val mobileOs: Int = 1

        )
