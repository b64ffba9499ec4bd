package com.bririvia.sidaquizapp.codeutils.extensions

import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchIO(code: suspend CoroutineScope.() -> Unit): Job {
    return this.launch(Dispatchers.IO, block = code)
}

/**
 * Only Exception is caught; the catch also swallows CancellationException, so cancellation is
 * logged and passed to onError instead of propagating.
 */
fun CoroutineScope.launchWithCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onError: ((Exception) -> Unit)? = null,
    code: suspend CoroutineScope.() -> Unit
): Job {
    return this.launch(context = context, start = start) {
        try {
            code()
        } catch (e: Exception) {
            // Failures are always logged, whether or not onError is given.
            LogManager.e("launchWithCatch", e)
            onError?.let { onError(e) }
        }
    }
}
