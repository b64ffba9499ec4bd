/*
 * Names each first-login route together with the credentials it carries; JoinCredentials and
 * ForceDebugAccess also carry a candidate id, and ForceDebugAccess uses a default-constructed
 * RSCredentials.
 */
package com.bririvia.sidaquizapp.login.utils

import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials

sealed class FirstLoginType(val credentials: RSCredentials) {
    class JoinCredentials(val idCandidato: Int, credentials: RSCredentials) :
        FirstLoginType(credentials)

    class AccountLogin(credentials: RSCredentials) : FirstLoginType(credentials)
    class Login2(credentials: RSCredentials) : FirstLoginType(credentials)
    class ForceDebugAccess(val idCandidato: Int) : FirstLoginType(RSCredentials())
}
