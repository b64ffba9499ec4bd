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

    // Parts 1 and 2 are joined before parts 4 to 8 start, so the later parts run only after both
    // have finished.
    listOf(
        scope.launch { loaderChangeCodeData.storeOperationPart1(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeOperationPart2(loadingOperationResult) },
    ).forEach { job -> job.join() } // poi aspetto che sia tutto completo

    listOf(
        scope.launch { loaderChangeCodeData.storeOperationPart4(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeOperationPart5(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeOperationPart6(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeOperationPart7(loadingOperationResult) },
        scope.launch { loaderChangeCodeData.storeOperationPart8(loadingOperationResult) },
    ).forEach { job -> job.join() }

    // Part 10 runs last; with traceAnyException its exceptions are traced instead of aborting the
    // store.
    CodeUtils.traceAnyException("loadSidaBooks", false) {
        loaderChangeCodeData.storeOperationPart10()
    }

    // Published to the session only once every store step has run.
    SessionUserData.loadingResult = loadingOperationResult.parallelLoadingResult
}
