/*
 * Runs caller-supplied blocks, suspending or not, inside try/catch wrappers that log any Exception
 * and its cause under a tag, then report the outcome as a Boolean or a TraceResult. The variants
 * differ in whether they rethrow, whether they pass the exception to recordCrashlytics, and
 * whether they single out one exact exception class. traceServerlessException simply delegates to
 * traceException with ServerLessModeException. The object also holds build-wide flag constants.
 */
package com.bririvia.sidaquizapp.codeutils

import com.bririvia.sidaquizapp.firebase.crashlytics.recordCrashlytics
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.shared.logger.LogManager

object CodeUtils
{
    const val logOnFile = false
    const val versionName = "300.015.002"

    const val isDebugMode = false
    const val showServerSelection = false

    suspend fun <T> traceAnyExceptionExcept(
        tag: String,
        except: Class<T>,
        code: suspend () -> Unit): TraceResult
    {
        val traceResult = TraceResult()

        try {
            code()

            traceResult.codeSucceed = true
        } catch (exception: Exception) {
            LogManager.e(tag, "$exception ${exception.cause ?: ""}")

            // This is an exact class match, so a subclass of except does not count and is only
            // logged and swallowed.
            traceResult.isExceptionCathed = except == exception.javaClass

            if(traceResult.isExceptionCathed)
            {
                traceResult.exceptionCatched = exception

                // A matching exception leaves the function, so the caller never receives this
                // TraceResult. Any other exception is swallowed, and codeSucceed stays unset.
                throw exception
            }
        }

        return traceResult
    }

    suspend fun <T> traceException(
        tag: String,
        exceptionToTrace: Class<T>,
        code: suspend () -> Unit): TraceResult
    {

        val traceResult = TraceResult()

        try {
            code()

            traceResult.codeSucceed = true
        } catch (exception: Exception) {
            LogManager.e(tag, "$exception ${exception.cause ?: ""}")

            // Compared by exact class and never rethrown, so callers read isExceptionCathed and
            // exceptionCatched to tell the traced failure from others.
            traceResult.isExceptionCathed = exceptionToTrace == exception.javaClass

            if(traceResult.isExceptionCathed)
            {
                traceResult.exceptionCatched = exception
            }
        }

        return traceResult
    }

    suspend fun traceAnyException(
        tag: String,
        throwException: Boolean = false,
        logCrashlytics: Boolean = false,
        code: suspend () -> Unit): Boolean
    {

        return try {
            code()

            true
        } catch (exception: Exception) {
            LogManager.e(tag, "$exception ${exception.cause ?: ""}")

            // Rethrowing happens before recordCrashlytics, so with both flags set the exception is
            // not recorded here.
            if(throwException)
                throw exception

            if(logCrashlytics)
            {
                recordCrashlytics(exception)
            }

            // false means code threw and the exception was not rethrown.
            false
        }

    }

    suspend fun traceAnyExceptionT(
        tag: String,
        throwException: Boolean = false,
        logCrashlytics: Boolean = false,
        code: suspend () -> Unit): TraceResult
    {

        val traceResult = TraceResult()
        try {
            code()

            traceResult.codeSucceed = true
        } catch (exception: Exception) {
            LogManager.e(tag, "$exception ${exception.cause ?: ""}")

            // Unlike traceException, any caught exception sets isExceptionCathed and is stored.
            traceResult.isExceptionCathed = true
            traceResult.exceptionCatched = exception

            if(throwException)
                throw exception

            if(logCrashlytics)
            {
                recordCrashlytics(exception)
            }

        }

        return traceResult

    }

    // Non-suspending counterpart of traceAnyException, usable outside coroutines.
    fun traceAnyExceptionMain(
        tag: String,
        throwException: Boolean = false,
        logCrashlytics: Boolean = false,
        code: () -> Unit): Boolean
    {

        return try {
            code()

            true
        } catch (exception: Exception) {
            LogManager.e(tag, "$exception ${exception.cause ?: ""}")

            if(throwException)
                throw exception

            if(logCrashlytics)
            {
                recordCrashlytics(exception)
            }

            false
        }

    }

    // Runs the code and reports whether it failed with a ServerLessModeException
    suspend fun traceServerlessException(
        tag: String,
        code: suspend () -> Unit): TraceResult
    {

        return traceException(tag, ServerLessModeException::class.java, code)
    }
}
