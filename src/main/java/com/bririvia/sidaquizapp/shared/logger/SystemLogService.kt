/*
 * Prints every message to standard output as "tag: message", whether it is debug or error; the
 * error, exception and sub-tag overloads all reach the two-argument debug call.
 */
package com.bririvia.sidaquizapp.shared.logger

class SystemLogService : LogService {
    override fun d(tag: String, message: String) {
        println("$tag: $message")
    }

    override fun d(tag: String, subTag: String, message: String) {
        d("${tag} $subTag", message)
    }

    override fun e(tag: String, message: String) {
        d(tag, message)
    }

    override fun e(tag: String, exception: Exception) {
        d(tag, exception.toString())
    }
}
