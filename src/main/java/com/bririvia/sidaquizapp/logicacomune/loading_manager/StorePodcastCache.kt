/*
 * Hands a loading result to updMediaMgr so its podcast data is saved, inside a traced block.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun LoaderChangeCodeData.storePodcastCache(loadingOperationResult: LoadingOperationResult){
    CodeUtils.traceAnyException("store-setPodcastCache", false) {

        updMediaMgr.savePodcast(loadingOperationResult)
    }
}
