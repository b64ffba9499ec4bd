package com.bririvia.sidaquizapp.login.sociallogin.model

/**
 * Raised when the sign-in response carries no token.
 */
class NullTokenException : Exception("Il token non è presente nella risposta di sign in")
