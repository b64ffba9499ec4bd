/*
 * Argument-free exception whose fixed Italian message reports a wrong credential type.
 */
package com.bririvia.sidaquizapp.login.sociallogin.model

class CredentialsTypeException : Exception("Il tipo di credenziale non è corretto, prova ad accedere ad un account google")
