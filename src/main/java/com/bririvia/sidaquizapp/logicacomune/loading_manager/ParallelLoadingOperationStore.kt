/*
 * Publishes the loaded data in a fixed order. The listati go first and synchronously, then the
 * five store parts run as children of the caller's scope, then the books and the dictionary load.
 * The session's loadingResult is set last, and each later step reads what the earlier ones stored.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.SessionUserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the five store parts concurrently in the caller's scope and returns only after all of them
 * have finished.
 */
internal suspend fun CoroutineScope.storeLoadedData(
    loadingOperationResult: LoadingOperationResult,
    operation: ParallelLoadingOperation
) {
    // launch returns at once, so the jobs are kept to be joined. Without the joins, the books
    // would load while the parts were still storing.
    val jobList = mutableListOf<Job>()

    // The listati go first: home offers the major update of the languages they mark, and the
    // listato data stored next clears the marks of the languages it reloads.
    CodeUtils.traceAnyException("store getInfoListati", false) {
        // A null response or body skips the insert, and the parts below still run.
        loadingOperationResult.getInfoListatiResponse?.body()?.let { operation.listatoService.insertListatiInDb(it.listati) }
    }

    // The task object is invoked as a function, receiving the child coroutine's own scope.
    jobList += launch { StoreUpdDataTask(loadingOperationResult, operation)(this) }
    jobList += launch { storeSchede(loadingOperationResult, operation) }
    jobList += launch { storeVideolezioni(operation, loadingOperationResult) }
    jobList += launch { storePodcast(operation, loadingOperationResult) }
    jobList += launch { storeSkinAutoscuola(operation, loadingOperationResult) }

    // Exits only when all the jobs have been completed
    jobList.map { it.join() }

    // The books and the dictionary load only after every part has joined, so they see the
    // completed store.
    CodeUtils.traceAnyException("storeOperation - loadSidaBooks", false) {
        loadBooksAndDictionary(operation)
    }

    // Published last, so the session never holds a result from a partial store.
    SessionUserData.loadingResult = loadingOperationResult.parallelLoadingResult
}
