/*
 * Fixed strings shared across the app: Italian user-facing error messages and short identifier
 * strings such as request names.
 */
package com.bririvia.sidaquizapp.shared

object SharedString {
    const val EMAIL_ALREADY_EXISTS = "L'email inserita è già associata ad un altro account"
    const val Idwebcandidato :String= "idweb"
    const val WrongFormErrorText: String= "Inserire username e password"
    const val qrCodeError :String= "Codice non riconosciuto."
    const val DEFAULT_ERROR :String= "Ops, qualcosa è andato storto!"
    const val AuthenticationRequest = "authentication_request"
    const val ConnectionRequest = "connection_request"
}
