/*
 * Saves the account info from the login response together with the login data; throws when there
 * is no response body.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

fun storeLogin(data: LoaderChangeCodeData, result: LoadingOperationResult) {
    data.loginUtils.storeLoginResponse(
        result.loginResponse?.body()!!.accountInfo,
        data.loginData)
}
