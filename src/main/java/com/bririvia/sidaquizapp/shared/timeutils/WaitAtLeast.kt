package com.bririvia.sidaquizapp.shared.timeutils

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import kotlinx.coroutines.delay

/**
 * Pads a block's duration up to minTimeMillis, e.g. minTimeMillis 500 and a 120 ms block gives a
 * 380 ms delay.
 */
class WaitAtLeast(private val minTimeMillis: Long) {

    suspend fun executeCode(codeBlock: suspend () -> Unit) {
        val startTimestampMillis = System.currentTimeMillis()
        codeBlock()
        val elapsedTimeMillis = System.currentTimeMillis() - startTimestampMillis
        // A block slower than minTimeMillis adds no delay.
        if (elapsedTimeMillis < minTimeMillis) {
            delay(minTimeMillis - elapsedTimeMillis)
        }
    }

    /**
     * ATTENZIONE: in codeBlock non devi usare la parola chiave return, perche' il return non fa quello semantico, ma si limita soltanto a interrompere l'esecuzione fra un'istruzione del blocco a quella successiva.
     * Quindi se si usa return in block non si uscira' proprio dalla funzione la quale usa questa funzione
     */
    suspend fun <T> catchAndThrowExceptionCode(codeBlock: suspend () -> T): T {
        var innerResult: T? = null

        val startTimestampMillis = System.currentTimeMillis()
        val resultActionAccessCreate = CodeUtils.traceAnyExceptionT(tag = "WaitAtLeast", false) {
            innerResult = codeBlock()
        }

        val elapsedTimeMillis = System.currentTimeMillis() - startTimestampMillis
        if (elapsedTimeMillis < minTimeMillis) {
            delay(minTimeMillis - elapsedTimeMillis)
        }

        // The exception is rethrown only after the minimum wait, so failures also take at least
        // minTimeMillis.
        if (resultActionAccessCreate.isExceptionCathed) {
            throw resultActionAccessCreate.exceptionCatched
        }

        // Safe only for non-null T; if codeBlock legitimately returns null, this throws.
        return innerResult!!
    }
}
