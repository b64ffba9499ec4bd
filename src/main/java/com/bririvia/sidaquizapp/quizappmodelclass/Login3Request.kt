/*
 * Holds the login parameters that Gson writes to JSON under the capitalized keys given by
 * @SerializedName. Every field has a default, so an instance can be built with no arguments;
 * mobileOs defaults to 1 while the other numbers default to 0. The class is open and
 * paramsToString is protected, so subclasses can reuse the same field listing in their own
 * toString.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**parametri della richiesta di login per serializzazione json*/
open class Login3Request(
    @SerializedName("Username")
    val username: String = "",
    @SerializedName("Password")
    val password: String = "",
    @SerializedName("IDQuizCasa")
    val idQuizCasa: Int = 0,
    @SerializedName("NumListato")
    val numListato: Int = 0,
    @SerializedName("VersioneListato")
    val versioneListato: Int = 0,
    @SerializedName("AppVersion")
    val appVersion: String = "",
    @SerializedName("AppID")
    val appID: String = "",
    @SerializedName("RegID")
    val regID: String = "",
    @SerializedName("NotificationEnabled")
    val notificationEnabled: Int = 0,
    @SerializedName("DeviceInfo")
    val deviceInfo: String = "",
    @SerializedName("MobileOs")
    val mobileOs: Int = 1
) {

    /**
     * Builds the comma-separated field listing that toString uses. The password always prints as
     * '***', so its real value never shows up in string output, while every other field prints as
     * it is.
     */
    protected fun paramsToString(): String {
        return "username='$username', " +
                "password='***', " +
                "idQuizCasa='$idQuizCasa', " +
                "numListato='$numListato', " +
                "versioneListato='$versioneListato', " +
                "appVersion='$appVersion', " +
                "appID='$appID', " +
                "regID='$regID', " +
                "notificationEnabled='$notificationEnabled', " +
                "deviceInfo='$deviceInfo', " +
                "mobileOs='$mobileOs'"
    }

    /**
     * Wraps the listing in Login3Request(...). With all defaults this gives username='',
     * password='***', and so on up to mobileOs='1'.
     */
    override fun toString(): String {
        return "Login3Request(" +
                "${paramsToString()})"
    }

}
