/*
 * Runs InfoListatiBlock through CodeUtils.traceAnyExceptionT and records what that call returns in
 * the shared result's parallel-loading section.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import kotlinx.coroutines.CoroutineScope

internal class InfoListatiTrace(private val loadingOperationResult: LoadingOperationResult,
                               private val loader: LoaderChangeCodeData) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // The block writes getInfoListatiResponse itself; only the value returned by
        // traceAnyExceptionT is stored in traceGetInfoListati.
        loadingOperationResult.parallelLoadingResult.traceGetInfoListati =CodeUtils.traceAnyExceptionT("downloadCodeInfo-GetInfoListati", false, code = InfoListatiBlock(loadingOperationResult,loader))
    }
}
