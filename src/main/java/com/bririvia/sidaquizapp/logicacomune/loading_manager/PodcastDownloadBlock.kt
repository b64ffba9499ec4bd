/*
 * Downloads the podcast for the active code's kid through updMediaMgr and stores the response in
 * the shared result.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

internal class PodcastDownloadBlock(private val loadingOperationResult: LoadingOperationResult, private val loader: LoaderChangeCodeData) : suspend () -> Unit{
    override suspend fun invoke() {
        loadingOperationResult.podcastResponse=loader.updMediaMgr.downloadPodcast(
            loader.loginData.codiceAttivo.kid,true)
    }
}
