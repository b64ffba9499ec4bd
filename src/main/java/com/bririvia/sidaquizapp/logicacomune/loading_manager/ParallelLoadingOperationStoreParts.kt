/*
 * Each store part reads its slice of LoadingOperationResult and hands it to a service held by
 * ParallelLoadingOperation. schedaService takes the sheets, updMediaMgr the video lessons and
 * podcasts, and autoscuolaUtils the driving school. The parts only read operation and the result
 * and never write to them, which lets storeLoadedData run them side by side.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo

/**
 * The store parts of the loading page (ParallelLoadingOperation), run by storeLoadedData. Each part
 * traces its own exceptions, so one failed part does not stop the others.
 */

/**
 * Sheets: saved only if they were to be updated (infoSchedaDaAggiornare), then synced with the
 * active code's mask for a positive IDCandidato. A null response skips both.
 */
internal suspend fun storeSchede(
    loadingOperationResult: LoadingOperationResult,
    operation: ParallelLoadingOperation
) {
    CodeUtils.traceAnyException("storeOperation putSchedeInDatabase", false) {
        loadingOperationResult.updSchede2Response?.let { updSchede2Response ->
            if (operation.infoSchedaDaAggiornare.shouldUpdate) {
                operation.schedaService.putSchedeInDatabase(
                    updSchede2Response,
                    operation.infoSchedaDaAggiornare.codeId,
                    operation.loginData.listatoData.listId,
                    operation.loginData.candidatoData.IDCandidato
                )
            }
            // This check is independent of shouldUpdate. With IDCandidato 12 and shouldUpdate
            // false, nothing is saved but the sync still runs; with IDCandidato 0, only the save
            // can happen.
            if (operation.loginData.candidatoData.IDCandidato > 0) {
                // SINCRO in background (regolare)
                operation.schedaService.syncSheet(operation.loginData.codiceAttivo.schedeMaskBase64)
            }
        }
    }
}

/**
 * Video lessons, from whichever source downloadVideolezioni answered.
 */
internal suspend fun storeVideolezioni(
    operation: ParallelLoadingOperation,
    loadingOperationResult: LoadingOperationResult
) {
    CodeUtils.traceAnyException("storeOperation setVideoCache", false) {
        operation.updMediaMgr.saveVideolezioni(loadingOperationResult)
    }
}

/**
 * Podcasts; an unsuccessful response leaves the stored ones as they are.
 */
internal suspend fun storePodcast(
    operation: ParallelLoadingOperation,
    loadingOperationResult: LoadingOperationResult
) {
    CodeUtils.traceAnyException("storeOperation setPodcastCache", false) {
        operation.updMediaMgr.savePodcast(loadingOperationResult)
    }
}

/**
 * Driving school info (skin), only with a linked driving school and a downloaded answer.
 */
internal suspend fun storeSkinAutoscuola(
    operation: ParallelLoadingOperation,
    loadingOperationResult: LoadingOperationResult
) {
    CodeUtils.traceAnyException("storeOperation storeInfoAutoscuola", false) {
        val idAutoscuola = operation.loginData.idAutoscuola
        val response = loadingOperationResult.getInfoAutoscuolaResponse
        // Both conditions must hold: idAutoscuola 0 skips the store even with a downloaded
        // response, and a null response skips it for any id.
        if (idAutoscuola != 0 && response != null) {
            // A null body throws at the !! before storeInfoAutoscuola runs, so nothing is stored
            // for that call.
            operation.autoscuolaUtils.storeInfoAutoscuola(response.body()!!, idAutoscuola)
        }
    }
}

/**
 * Loads the books of the active code into BookCache and the dictionary of its listato, once
 * every part has been stored.
 */
internal fun loadBooksAndDictionary(operation: ParallelLoadingOperation) {
    val loginData = operation.loginData
    // Books are keyed by candidate, active code and listId, plus the active code's ripete value.
    BookInfo().loadBooks(
        loginData.candidatoData.IDCandidato,
        loginData.candidatoData.idCodiceAttivo,
        loginData.listatoData.listId,
        loginData.codiceAttivo.ripete
    )
    // Runs after loadBooks in the same call, so an exception from loadBooks leaves the dictionary
    // unset for this run.
    BookCache.setListatoDictionary(
        operation.parallelLoadingDependency.context,
        loginData.listatoData.listId
    )
}
