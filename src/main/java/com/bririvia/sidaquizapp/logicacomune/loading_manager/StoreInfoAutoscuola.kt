/*
 * Stores the autoscuola info response carried by a loading result, keyed by the login's
 * idAutoscuola.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun LoaderChangeCodeData.storeInfoAutoscuola(loadingOperationResult: LoadingOperationResult){
    CodeUtils.traceAnyException("store-storeInfoAutoscuola", false) {
        // Skipped when idAutoscuola is 0 or no info response was received.
        if (loginData.idAutoscuola!=0
            && loadingOperationResult.getInfoAutoscuolaResponse !=null){
            autoscuolaUtils.storeInfoAutoscuola(loadingOperationResult.getInfoAutoscuolaResponse!!.body()!!,loginData.idAutoscuola)
        }

    }
}
