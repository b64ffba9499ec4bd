package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.SessionUserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stores downloaded data after a code change; does nothing unless every download except the video
 * lessons succeeded.
 */
suspend fun runStoreOperation(
    scope: CoroutineScope,
    loadingOperationResult: LoadingOperationResult,
    loaderChangeCodeData: LoaderChangeCodeData,
) {
    // deve essere andato tutto bene nella parte di download
    if (!loadingOperationResult.parallelLoadingResult.allSucceedExceptVideoLezioni()) {
        return
    }

    // The database is wiped before any writes, so a failure after this point leaves it partially
    // filled.
    loaderChangeCodeData.cleanDatabaseForCodeChange()

    // The listati and the candidate and codes of Login3 are joined before the other parts start,
    // so the later parts run only after both have finished.
    listOf(
        scope.launch { storeGetInfoListati(loadingOperationResult, loaderChangeCodeData) },
        scope.launch { storePerformLogin(loaderChangeCodeData, loadingOperationResult) },
    ).forEach { job -> job.join() } // poi aspetto che sia tutto completo

    listOf(
        scope.launch {
            CodeUtils.traceAnyException("store insertUpdDataInDatabase", false) {
                storeUpdData2(loadingOperationResult, loaderChangeCodeData)
            }
        },
        scope.launch { loaderChangeCodeData.storePutSchede(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeInfoAutoscuola(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeVideoCache(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storePodcastCache(loadingOperationResult) },
    ).forEach { job -> job.join() }

    // The books and dictionary of the new listato load last; with traceAnyException its
    // exceptions are traced instead of aborting the store.
    CodeUtils.traceAnyException("loadSidaBooks", false) {
        loadBookDictionary(loaderChangeCodeData)
    }

    // Published to the session only once every store step has run.
    SessionUserData.loadingResult = loadingOperationResult.parallelLoadingResult
}
