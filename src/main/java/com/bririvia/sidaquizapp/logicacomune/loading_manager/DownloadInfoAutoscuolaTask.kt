/*
 * Fetches the driving school info for the logged-in candidate and stores the response on the
 * shared LoadingOperationResult. The value returned by traceAnyExceptionT for this block goes into
 * traceGetSkin.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import kotlinx.coroutines.CoroutineScope

internal class DownloadInfoAutoscuolaTask(
    private val loadingOperationResult: LoadingOperationResult,
    private val idAutoscuola: Int,
    private val operation: ParallelLoadingOperation
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        loadingOperationResult.parallelLoadingResult.traceGetSkin = CodeUtils.traceAnyExceptionT("downloadOperation-getInfoAutoscuola", false) {
            // An id of 0 means no driving school is linked
            if (idAutoscuola != 0) {
                // The lookup uses both the candidate id from the login data and this school id.
                // When the id is 0, getInfoAutoscuolaResponse keeps whatever value it already had.
                loadingOperationResult.getInfoAutoscuolaResponse = operation.autoscuolaUtils.getInfoAutoscuola(
                    operation.loginData.candidatoData.IDCandidato,
                    idAutoscuola
                )
            }
        }
    }
}
