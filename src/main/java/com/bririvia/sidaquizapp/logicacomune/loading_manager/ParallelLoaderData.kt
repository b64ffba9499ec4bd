/*
 * Splits a load into a download step that returns a LoadingOperationResult and a store step that
 * consumes it.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

interface ParallelLoaderData {
    suspend fun downloadOperation(loadingOperationResultParam: LoadingOperationResult = LoadingOperationResult()): LoadingOperationResult

    suspend fun storeOperation(loadingOperationResult: LoadingOperationResult)
}
