/*
 * Defines debug and error logging calls, with sub-tag and exception overloads.
 */
package com.bririvia.sidaquizapp.shared.logger

interface LogService {

    fun d(tag: String, message: String)
    fun d(tag: String, subTag: String, message: String)
    fun e(tag: String, message: String)
    fun e(tag: String, exception: Exception)

}
