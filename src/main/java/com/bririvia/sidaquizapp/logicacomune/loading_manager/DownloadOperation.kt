/*
 * Retries each download whose trace is marked failed, running the retries concurrently, and waits
 * for all of them to finish. Only when every trace except UpdMedia and Login3 has succeeded does
 * it run the login sync, and then the autoscuola info step if the skin trace had failed. Both
 * steps record their outcome back into the shared parallel result. It then logs the summary and
 * passes each collected exception to throwConnectionException. The same result object is returned.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun CoroutineScope.downloadOperation(result: LoadingOperationResult, data: LoaderChangeCodeData) : LoadingOperationResult {

    val parallelResult = result.parallelLoadingResult
    val downloads = mutableListOf<Job>()

    if (parallelResult.traceUpdData2.isFailed())
        downloads.add(launch { downloadUpdData2(result, data) })

    if (parallelResult.traceUpdSchede2.isFailed())
        downloads.add(launch { downloadUpdSchede2(result, data) })

    if (parallelResult.traceUpdMedia.isFailed())
        downloads.add(launch { downloadUpdMedia(result, data)})

    if (result.parallelLoadingResult.tracePodcast.isFailed())
        downloads.add(launch { PodcastDownloadTrace(result, data)(this) } )

    if (parallelResult.traceGetInfoListati.isFailed())
        downloads.add(launch { InfoListatiTrace(result, data)(this) } )

    // Every retry launched above must finish before the sequential step is decided.
    downloads.forEach { it.join() }

    val sequentialDownload = parallelResult.allSucceedExceptUpdMediaAndLogin3()

    if (sequentialDownload) {
        parallelResult.traceLogin3 = CodeUtils.traceAnyExceptionT("downloadCodeInfo-login3", false) {
            LoginSyncBlock(result, data)()
        }
        // The skin is fetched again only when its earlier attempt failed.
        if (parallelResult.traceGetSkin.isFailed()) {
            parallelResult.traceGetSkin = CodeUtils.traceAnyExceptionT("downloadCodeInfo-getInfoAutoscuola", false) {
                AutoscuolaInfoBlock(data, result)()
            }
        }
    }

    LogManager.d("downloadCodeInfo", parallelResult.printResult())
    val exceptionRiseUp = parallelResult.exceptionRiseUp
    if (exceptionRiseUp.isNotEmpty())
        LogManager.d("downloadCodeInfo", exceptionRiseUp.joinToString { it.toString() }.toString())

    for (exc in exceptionRiseUp) {
        ErrorMessageUtils(exc).throwConnectionException()
    }

    return result
}
