/*
 * Fetches getInfoListati from the listato service into the shared result; InfoListatiTrace runs
 * this block.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

internal class InfoListatiBlock(private val loadingOperationResult: LoadingOperationResult,
                               private val loader: LoaderChangeCodeData) : suspend () -> Unit{
    override suspend fun invoke() {
        loadingOperationResult.getInfoListatiResponse=loader.listatoService.getInfoListati()
    }
}
