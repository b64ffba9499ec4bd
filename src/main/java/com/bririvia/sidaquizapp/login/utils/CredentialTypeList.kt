/*
 * Wraps a list of credential types and derives views from it; the social-first ordering drops
 * every type that is neither social nor EMAIL_PASSWORD.
 */
package com.bririvia.sidaquizapp.login.utils

import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

class CredentialTypeList(private val credentialTypeList: List<ECredentialsType>) {
    fun isEmpty() = credentialTypeList.isEmpty()

    val allSocial
        get() = credentialTypeList.filter { it.isSocial }

    val emailPassword
        get() = credentialTypeList.filter { it == ECredentialsType.EMAIL_PASSWORD }

    fun orderBySocialFirst() = allSocial + emailPassword

    /**
     * True only for exactly one entry, so a list holding EMAIL_PASSWORD twice gives false.
     */
    fun isEmailAndPasswordTheOnlyMethod() =
        credentialTypeList.size == 1 && credentialTypeList[0] == ECredentialsType.EMAIL_PASSWORD
}
