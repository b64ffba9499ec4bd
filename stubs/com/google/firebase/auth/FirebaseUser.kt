// Stand-in for com.google.firebase.auth.FirebaseUser, AuthResult, AuthCredential and OAuthCredential
// (Firebase Auth is not served by the registry), with the members the app reads.
package com.google.firebase.auth

/** The signed-in user of one app's FirebaseAuth. */
class FirebaseUser internal constructor(val uid: String, val email: String?)

/** What a sign-in gives: the user and, for a provider sign-in, the provider's credential. */
interface AuthResult {
    /**
     * The real AuthResult also offers additionalUserInfo, which this one lacks.
     */
    val user: FirebaseUser?
    val credential: AuthCredential?
}

/** A credential issued by a sign-in provider such as "google.com" or "apple.com". */
abstract class AuthCredential {
    abstract val provider: String
}

/** A credential of an OAuth / OpenID Connect provider, carrying the provider's ID token. */
abstract class OAuthCredential : AuthCredential() {
    abstract val idToken: String?
}
