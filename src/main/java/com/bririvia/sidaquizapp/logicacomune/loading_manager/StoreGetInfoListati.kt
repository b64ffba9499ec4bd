/*
 * Stores the listati from the response, wrapped in CodeUtils.traceAnyException under the tag
 * "store getInfoListati".
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun storeGetInfoListati(result: LoadingOperationResult, data: LoaderChangeCodeData) {
    CodeUtils.traceAnyException("store getInfoListati", false) {
        storeListati(result, data)
    }
}
