/*
 * Two constants with integer codes, serialized by Gson as "0" or "1".
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName

enum class SgcRunningHost(val value: Int) {
    @SerializedName("0") DEV (0),
    @SerializedName("1") PROD(1);

    companion object {
        /**
         * Unknown codes, for example 7, fall back to PROD.
         */
        fun fromInt(value: Int) = SgcRunningHost.entries.firstOrNull { it.value == value} ?: SgcRunningHost.PROD
    }
}
