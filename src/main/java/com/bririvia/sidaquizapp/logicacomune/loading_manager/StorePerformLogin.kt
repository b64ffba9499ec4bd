/*
 * Saves the login response, wrapped in CodeUtils.traceAnyException under the tag "store
 * performLogin".
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun storePerformLogin(data: LoaderChangeCodeData, result: LoadingOperationResult) {
    CodeUtils.traceAnyException("store performLogin", false) {
        storeLogin(data, result)
    }
}
