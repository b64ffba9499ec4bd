/*
 * Holds a path and app pair parsed from decoded session JSON.
 */
package com.bririvia.sidaquizapp.firebase.authenticator

data class AuthFirebaseNodeInfo(
    val path: String,
    val app: String)
