/*
 * Sorts a caught exception into device-side connection failures (UnknownHostException,
 * ConnectException) and server-side ones (timeouts, interruptions, MobileMgrDownException,
 * ServerLessModeException). It then turns that class into an Italian user message or rethrows it
 * as a normalized exception. Every method reads only the mutable error property, so results follow
 * its current value.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMessageUtils(var error : Exception){

    companion object{
        const val GENERIC = "Ops, qualcosa è andato storto!"
        const val NO_CONNECTION = "Non sei connesso ad internet, verificare la connessione"
        const val NO_CONNECTION_SHORT = "Non sei connesso ad internet"
        const val SERVER_REACHABLE = "Il server non risponde, riprovare più tardi"
        const val SERVER_REACHABLE_SHORT = "Il server non risponde"
    }

    fun isServerReachable() = error is SocketTimeoutException || error is InterruptedIOException || error is MobileMgrDownException
    /**
     * Adds ServerLessModeException to the server-side set; the message and throw methods use this
     * wider check, while isNetworkError does not.
     */
    fun isServerReachableFull() = (isServerReachable() || error is ServerLessModeException)
    fun isMyConnectionProblem() = (error is UnknownHostException || error is ConnectException)
    fun isNetworkError() = isServerReachable() || isMyConnectionProblem()

    fun generateConnectionErrorMessage(customGenericMessage: String) : String {
        if(isMyConnectionProblem())
            return "Non sei connesso ad internet, verificare la connessione"

        if(isServerReachableFull())
            return "Il server non risponde, riprovare più tardi"

        // Any other exception, for example a plain IOException, falls through to the caller's
        // text.
        return customGenericMessage
    }

    /**
     * Passing false sends an empty string, so unmatched errors produce "".
     */
    fun generateConnectionErrorMessage(defaultMessage: Boolean = true)
            = generateConnectionErrorMessage(if(defaultMessage) GENERIC else "")

    fun generateConnectionErrorMessageShort(defaultMessage: Boolean = true): String {
        if(isMyConnectionProblem())
            return "Non sei connesso ad internet"

        if(isServerReachableFull())
            return "Il server non risponde"

        if(defaultMessage)
            return GENERIC

        return ""
    }
    /**
     * Server-side errors are checked first here, and unmatched errors return without throwing
     * anything.
     */
    fun throwConnectionException()
    {
        if(isServerReachableFull())
            throw ServerLessModeException()

        if(isMyConnectionProblem())
            throw ConnectException()
    }
}
