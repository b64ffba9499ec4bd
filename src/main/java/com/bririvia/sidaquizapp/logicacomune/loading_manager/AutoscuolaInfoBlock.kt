/*
 * Fetches autoscuola info for the logged-in candidate and stores it in the shared
 * LoadingOperationResult, as a no-argument suspend block.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

internal class AutoscuolaInfoBlock(private val loader: LoaderChangeCodeData,
                                  private val loadingOperationResult: LoadingOperationResult
) : suspend () -> Unit{
    override suspend fun invoke() {
        // An idAutoscuola of 0 skips the call, so getInfoAutoscuolaResponse keeps whatever value
        // it already had.
        if (loader.loginData.idAutoscuola != 0)
            loadingOperationResult.getInfoAutoscuolaResponse= loader.autoscuolaUtils.getInfoAutoscuola(loader.loginData.candidatoData.IDCandidato,loader.loginData.idAutoscuola)
    }
}
