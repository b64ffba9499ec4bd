/*
 * Downloads the podcasts for the active code's kid and keeps the response on the shared
 * LoadingOperationResult.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import kotlinx.coroutines.CoroutineScope

internal class DownloadPodcastTask(
    private val loadingOperationResult: LoadingOperationResult,
    private val operation: ParallelLoadingOperation
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // tracePodcast receives the value returned by traceAnyExceptionT for this block. It is
        // held apart from podcastResponse.
        loadingOperationResult.parallelLoadingResult.tracePodcast = CodeUtils.traceAnyExceptionT("downloadOperation-videoLezioni", false) {
            loadingOperationResult.podcastResponse = operation.updMediaMgr.downloadPodcast(
                operation.loginData.codiceAttivo.kid,
                false
            )
        }
    }
}
