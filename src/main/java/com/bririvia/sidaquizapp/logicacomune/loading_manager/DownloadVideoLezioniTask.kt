/*
 * Starts the video lesson download for the logged-in user. Instead of assigning a response here,
 * it hands the shared LoadingOperationResult to the media manager.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifierCodeInfo
import kotlinx.coroutines.CoroutineScope

internal class DownloadVideoLezioniTask(
    private val loadingOperationResult: LoadingOperationResult,
    private val operation: ParallelLoadingOperation
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the traced outcome is assigned here, into traceUpdMedia. The return value of
        // downloadVideolezioni is not kept.
        loadingOperationResult.parallelLoadingResult.traceUpdMedia = CodeUtils.traceAnyExceptionT("downloadOperation-videoLezioni", false) {
            operation.updMediaMgr.downloadVideolezioni(
                UranusIdentifierCodeInfo(operation.loginData),
                loadingOperationResult
            )
        }
    }
}
