/*
 * Synchronization reply read by Gson, holding the account info and the result, each defaulting to
 * a new empty instance.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

data class AccountSynchronizationResponse(
    @SerializedName("AccountInfo")
    val accountInfo: AccountInfo = AccountInfo(),

    @SerializedName("Result")
    val result: RSResult = RSResult()
)
