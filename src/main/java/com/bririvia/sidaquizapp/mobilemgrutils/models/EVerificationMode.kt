/*
 * Maps integer verification modes to an enum, returning CheckOnlyAvaiable for any code outside 0
 * to 3.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

enum class EVerificationMode(val value: Int) {
    CheckOnlyAvaiable(0),
    SendMailForCreateAccount(1),
    SendMailForResetPassword(2),
    SendMailForDeleteAccount(3);

    companion object {
        fun fromInt(value: Int): EVerificationMode = entries.firstOrNull { it.value == value } ?: CheckOnlyAvaiable
    }
}
