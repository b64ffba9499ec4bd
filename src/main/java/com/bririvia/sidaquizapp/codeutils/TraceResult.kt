/*
 * A mutable result of traced code: a success flag, whether an exception was caught, and that
 * exception.
 */
package com.bririvia.sidaquizapp.codeutils

data class TraceResult(
    var codeSucceed: Boolean      = false,
    var isExceptionCathed: Boolean= false,
    var exceptionCatched: Exception = Exception()
) {
    fun isSucceed() = codeSucceed
    fun isFailed()  = !isSucceed()
    fun exceptionRiseUp() = isExceptionCathed
}
