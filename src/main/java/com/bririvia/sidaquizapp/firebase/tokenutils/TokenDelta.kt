/*
 * Mutable holder that pairs an access token with a delta and a success flag.
 */
package com.bririvia.sidaquizapp.firebase.tokenutils

data class TokenDelta(
        var accessToken: String = "",
        var delta: Long = 0,
        var success: Boolean = false
)
