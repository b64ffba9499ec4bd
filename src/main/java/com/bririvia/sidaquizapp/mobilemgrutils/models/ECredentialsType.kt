/*
 * Enumerates credential kinds by integer code, with isSocial grouping the third-party sign-in
 * kinds for callers that branch on them.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

enum class ECredentialsType(val value : Int) {
    NOT_SET(-1),
    EMAIL_PASSWORD(0),
    GOOGLE(1),
    FACEBOOK(2),
    APPLE(3);

    companion object {
        fun fromIntOrNull(value: Int): ECredentialsType? = entries.firstOrNull { it.value == value }
        fun fromInt(value: Int): ECredentialsType {
            val type = fromIntOrNull(value)
            // Unknown codes fall back to EMAIL_PASSWORD, so fromInt(7) gives EMAIL_PASSWORD, while
            // fromInt(-1) matches NOT_SET.
            return type ?: EMAIL_PASSWORD
        }
    }

    val isSocial: Boolean
        get() = this == GOOGLE || this == FACEBOOK || this == APPLE
}
