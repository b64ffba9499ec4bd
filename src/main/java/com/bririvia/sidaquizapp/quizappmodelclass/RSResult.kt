/*
 * Holds a service call's error codes and report entries, read by Gson from the named JSON fields.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

open class RSResult(
    @field:SerializedName("ErrorCode") var errorCode: Int = 0,
    @field:SerializedName("ApplicationErrorCode") var applicationErrorCode: Long = 0,
    @field:SerializedName("CategoryErrorCode") var categoryErrorCode: Long = 0,
    @field:SerializedName("Report") var report: ArrayList<Report> = ArrayList()
) {
    /**
     * Success needs both errorCode and applicationErrorCode to be zero, and categoryErrorCode is
     * not checked; for example, errorCode 0 with applicationErrorCode 5 fails.
     */
    val isCallSucceed: Boolean get() {
        return this.errorCode == 0 && this.applicationErrorCode == 0L;
    }

    fun isCallFailed(): Boolean {
        return !isCallSucceed
    }

    override fun toString(): String {
        return "Result(errorCode=$errorCode, applicationErrorCode=$applicationErrorCode, categoryErrorCode=$categoryErrorCode, report=$report)"
    }

    /**
     * Gives the first report's text, or null when the report list is empty.
     */
    fun getFirstMessage(): String? {
        return report.getOrNull(0)?.testo
    }
}
