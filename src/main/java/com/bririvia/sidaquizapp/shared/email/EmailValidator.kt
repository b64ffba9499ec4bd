/*
 * Checks whether a text is an e-mail address, so the login and password-recovery fields can tell
 * an address from a username.
 */
package com.bririvia.sidaquizapp.shared.email

import android.util.Patterns

/**
 * Tells an e-mail address from a username in the login and password-recovery fields.
 */
object EmailValidator {

    /**
     * True when the whole text is an e-mail address (Android's address pattern), e.g.
     * "mario.rossi@example.it"; a username such as "mrossi" or an empty text gives false.
     */
    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
