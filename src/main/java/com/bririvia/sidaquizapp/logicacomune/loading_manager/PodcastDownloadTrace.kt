/*
 * Runs PodcastDownloadBlock through CodeUtils.traceAnyExceptionT with the tag
 * downloadOperation-videoLezioni and stores what that call returns as tracePodcast.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import kotlinx.coroutines.CoroutineScope

internal class PodcastDownloadTrace(private val loadingOperationResult: LoadingOperationResult,
                                   private val loader: LoaderChangeCodeData): suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // podcastResponse is assigned inside the block, so it keeps its earlier value if
        // downloadPodcast throws before returning.
        loadingOperationResult.parallelLoadingResult.tracePodcast =
            CodeUtils.traceAnyExceptionT("downloadOperation-videoLezioni",false, code = PodcastDownloadBlock(loadingOperationResult,loader))
    }
}
