/*
 * Login reply parsed by Gson, holding the result, account info, optional listings, a
 * MobileMgrToken and an optional id of a candidate whose account already exists.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListatoGet
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

class AccountLoginResponse(

    @SerializedName("AccountAlreadyExistsWithIDCandidato")
    val accountAlreadyExistsWithIDCandidato: Int? = null,

    @SerializedName("AccountInfo")
    val accountInfo: AccountInfo = AccountInfo(),

    @SerializedName("Listati")
    var listati: List<InfoListatoGet>? = arrayListOf(),

    @SerializedName("Result")
    val result: RSResult = RSResult(),

    @SerializedName("MobileMgrToken")
    var mobileMgrToken: String = "",
) {
    /**
     * Leaves mobileMgrToken out of the text.
     */
    override fun toString(): String {
        return "AccountLoginResponse(result=$result" +
                ", accountInfo=$accountInfo" +
                ", listati=$listati" +
                ", accountAlreadyExistsWithIDCandidato=$accountAlreadyExistsWithIDCandidato)"
    }
}
