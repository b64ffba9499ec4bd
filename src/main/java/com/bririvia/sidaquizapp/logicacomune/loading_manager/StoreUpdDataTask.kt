/*
 * Writes each downloaded upd data response into the database under the current list id, then sets
 * isArgomentiCorretti in the preferences. It reads updData2ResponseMap, so it only has data to
 * store once the downloads have filled that map.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope

internal class StoreUpdDataTask(
    private val loadingOperationResult: LoadingOperationResult,
    private val operation: ParallelLoadingOperation
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        CodeUtils.traceAnyException("storeOperation insertUpdDataInDatabase", false) {
            loadingOperationResult.updData2ResponseMap.forEach {
                // Failed responses and responses without a body are skipped without logging. This
                // null check is what lets the later body()!! hold.
                if (it.value.isSuccessful && it.value.body() != null) {
                    LogManager.d(
                        "storeOperation",
                        "insertUpdDataInDatabase"
                    )
                    operation.listatoService.insertUpdDataInDatabase(
                        operation.loginData.listatoData.listId,
                        it.key,
                        it.value.body()!!
                    )
                }
            }
            // This is set after the loop even when no entry was stored or the map is empty. It is
            // not reached if an insert throws first.
            operation.parallelLoadingDependency.preferences.isArgomentiCorretti = true
        }
    }
}
