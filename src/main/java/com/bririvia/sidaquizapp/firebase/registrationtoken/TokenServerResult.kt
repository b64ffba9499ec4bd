/*
 * Names the outcomes of sending a registration token to the server, each with an integer code.
 */
package com.bririvia.sidaquizapp.firebase.registrationtoken

enum class TokenServerResult(val value: Int) {
    SUCCESS(0),
    NOT_LOGGED(1),
    MOBILEMGR_NOT_INITIALIZED(2),
    RESTCALL_FAILED(3),
    UNDEFINED(4)
}
