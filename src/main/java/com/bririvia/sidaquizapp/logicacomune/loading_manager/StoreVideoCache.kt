/*
 * Hands a loading result to updMediaMgr so its video lessons are saved, inside a traced block.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun LoaderChangeCodeData.storeVideoCache(loadingOperationResult: LoadingOperationResult){
    CodeUtils.traceAnyException("store-setVideoCache", false) {

        updMediaMgr.saveVideolezioni(loadingOperationResult)
    }
}
