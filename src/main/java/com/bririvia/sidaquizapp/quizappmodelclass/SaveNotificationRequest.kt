/*
 * Gson request body with app and device details and a notification-enabled value, under
 * capitalized JSON keys.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * notificationEnabled is sent as an Int rather than a Boolean, and mobileOs defaults to 1 unless a
 * caller supplies it.
 */
data class SaveNotificationRequest(
    @SerializedName("AppVersion") val appVersion: String,
    @SerializedName("AppID") val appID: String,
    @SerializedName("RegID") val regID: String,
    @SerializedName("NotificationEnabled") val notificationEnabled: Int,
    @SerializedName("DeviceInfo") val deviceInfo: String,
    @SerializedName("MobileOs") val mobileOs: Int = 1
)
