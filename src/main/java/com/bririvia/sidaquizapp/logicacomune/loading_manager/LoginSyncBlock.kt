/*
 * Synchronizes the account from loginData, stores the response and copies the account's idAuto
 * into the candidate data, using 0 when the body, accountInfo or idAuto is null.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

internal class LoginSyncBlock(private val loadingOperationResult: LoadingOperationResult,
                             private val loader: LoaderChangeCodeData
) : suspend () -> Unit{
    override suspend fun invoke() {
        loadingOperationResult.loginResponse=loader.loginUtils.performAccountSyncronization(loader.loginData)
        // The !! throws if the sync returned null, and an unsuccessful response throws, so IDAuto
        // changes only after a successful sync.
        if (!loadingOperationResult.loginResponse!!.isSuccessful)
            throw Exception("Non è stato possibile eseguire la Login3")
        else
            loader.loginData.candidatoData.IDAuto = loadingOperationResult.loginResponse?.body()?.accountInfo?.idAuto?:0
    }
}
