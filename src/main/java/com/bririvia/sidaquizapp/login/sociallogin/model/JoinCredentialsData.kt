/*
 * Pairs a confirm callback with a dismiss callback; both default to doing nothing.
 */
package com.bririvia.sidaquizapp.login.sociallogin.model

class JoinCredentialsData(
    val onJoinCredentials: ()-> Unit = { },
    val onDismiss :()-> Unit = { }
)
