/*
 * Sets a shared loading flag while a suspend operation runs, clears it when the wrapped call
 * returns, and then rethrows any exception recorded in the result.
 */
package com.bririvia.sidaquizapp.codeutils.loading

import androidx.compose.runtime.MutableState
import com.bririvia.sidaquizapp.codeutils.CodeUtils

class LoadingWrapper(var isLoading: MutableState<Boolean>) {
    suspend fun executeOperation(operation: suspend () -> Unit) {
        isLoading.value = true
        val result = CodeUtils.traceAnyExceptionT("") {
            operation()
        }
        isLoading.value = false

        if (result.isExceptionCathed) {
            throw result.exceptionCatched
        }
    }
}
