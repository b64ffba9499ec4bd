/*
 * Mutable outcome of a token update, starting as false and UNDEFINED.
 */
package com.bririvia.sidaquizapp.firebase.registrationtoken

data class NewTokenResult(
    var insertedInDb: Boolean = false,
    var sentToServer: TokenServerResult = TokenServerResult.UNDEFINED
)
