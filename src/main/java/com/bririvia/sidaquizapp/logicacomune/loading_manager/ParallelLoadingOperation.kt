/*
 * Runs the refresh steps of a login-time loading phase concurrently, then hands the results to a
 * separate storage step. downloadOperation launches one child coroutine per step (word list,
 * sheets, video lessons, podcasts, driving-school info, list info), but only for steps whose trace
 * in the shared LoadingOperationResult reports failure. Every job writes its own fields of that
 * shared object. After all jobs are joined, the results and exceptions are logged and the same
 * object is returned. storeOperation then passes it to storeLoadedData.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Reads services and login data from parallelLoadingDependency. The major-update flag decides
 * which languages getLanguagesToUpdate returns.
 */
internal class ParallelLoadingOperation(
    internal val parallelLoadingDependency: ParallelLoadingDependency,
    private val majorUpdate: Boolean,
) : ParallelLoaderData {

    internal val loginData =
        parallelLoadingDependency.loginData

    /**
     * Computed once, at construction, so every downloadOperation call reuses the same check. It
     * must stay declared after loginData, because initializers run in declaration order and
     * loginData would otherwise be unset here. A null IDCodiceAttivo becomes 0.
     */
    internal val infoSchedaDaAggiornare =
        schedaService.checkForUpdate(loginData.candidatoData.IDCodiceAttivo ?: 0)

    /**
     * Getters without backing fields read the dependency on every access, so they are usable even
     * inside the initializer above.
     */
    internal val listatoService
        get() = parallelLoadingDependency.listatoService

    internal val schedaService
        get() = parallelLoadingDependency.schedaService

    internal val autoscuolaUtils
        get() = parallelLoadingDependency.autoscuolaUtils

    internal val updMediaMgr: UpdMediaMgr
        get() = parallelLoadingDependency.updMediaMgr

    private val appSettingDao
        get() = parallelLoadingDependency.appSettingDao

    /**
     * The param is mutated in place and returned, not copied. A second call with it re-launches
     * only the steps still marked as failed.
     */
    override suspend fun downloadOperation(loadingOperationResultParam: LoadingOperationResult): LoadingOperationResult {

        // Jobs are children of this scope. An exception escaping a job's wrapper cancels the
        // sibling jobs and is rethrown from this call.
        return coroutineScope {
            val linguaAttiva = loginData.codiceAttivo.linguaAttiva
            // Uses the same null-to-0 fallback as infoSchedaDaAggiornare, so both requests use the
            // same id.
            val idCodiceAttivo = loginData.candidatoData.IDCodiceAttivo ?: 0
            val idAutoscuola = loginData.idAutoscuola

            // Job degli aggiornamenti avviati
            val jobs = mutableListOf<Job>()

            // Avviazione delle operazioni di aggiornamento in parallelo
            // Aggiornamento Listato
            if (loadingOperationResultParam.parallelLoadingResult.traceUpdData2.isFailed())
                jobs += launch {
                    // The wrapper's return value replaces the trace, and the next call's
                    // isFailed() check reads it.
                    loadingOperationResultParam.parallelLoadingResult.traceUpdData2 =
                        CodeUtils.traceAnyExceptionT(
                            "downloadOperation-updateListato",
                            false
                        ) {
                            // This runs inside the same job, before getLanguagesToUpdate, so the
                            // language list is requested only after it completes.
                            if (!parallelLoadingDependency.preferences.isArgomentiCorretti) {
                                LogManager.d(
                                    "parallelListatoSchedeAutoscuola",
                                    "procedo con il fix"
                                )

                                listatoService.updateAggiornaPerLingueSalvate(loginData.listatoData.listId)
                            }

                            listatoService
                                .getLanguagesToUpdate(majorUpdate, linguaAttiva)
                                .forEach {
                                    // Each language gets its own map key. A repeated language
                                    // overwrites its earlier response.
                                    loadingOperationResultParam.updData2ResponseMap[it] =
                                        listatoService
                                            .updData2(
                                                it,
                                                loginData.candidatoData.IDCandidato,
                                                idCodiceAttivo,
                                                true,
                                            )
                                }
                        }
                }

            // Aggiornamento Schede
            if (loadingOperationResultParam.parallelLoadingResult.traceUpdSchede2.isFailed())
                jobs += launch {
                    loadingOperationResultParam.parallelLoadingResult.traceUpdSchede2 =
                        CodeUtils.traceAnyExceptionT(
                            "downloadOperation-updateSheet",
                            false
                        ) {
                            // Uses the sheet info captured at construction, together with the
                            // active language and the stored app version.
                            loadingOperationResultParam.updSchede2Response =
                                schedaService
                                    .updateSheet(
                                        infoSchedaDaAggiornare,
                                        linguaAttiva,
                                        appSettingDao.appVersion,
                                    )
                        }
                }

            // Aggiornamento Media files
            if (loadingOperationResultParam.parallelLoadingResult.traceUpdMedia.isFailed())
                jobs += launch {
                    // The task is invoked with the launched coroutine's scope and gets this
                    // operation so it can reach the same services.
                    DownloadVideoLezioniTask(loadingOperationResultParam, this@ParallelLoadingOperation)(this)
            }

            // Aggiornamento Podcast
            if (loadingOperationResultParam.parallelLoadingResult.tracePodcast.isFailed())
                jobs += launch {
                    DownloadPodcastTask(loadingOperationResultParam, this@ParallelLoadingOperation)(this)
                }

            // Richiesta skin all'autoscuola
            if (loadingOperationResultParam.parallelLoadingResult.traceGetSkin.isFailed())
                jobs += launch {
                    DownloadInfoAutoscuolaTask(loadingOperationResultParam, idAutoscuola, this@ParallelLoadingOperation)(this)
                }

            // Richiesta listati: stored first by storeLoadedData, once the languages to update
            // have been chosen above from the stored versions
            if (loadingOperationResultParam.parallelLoadingResult.traceGetInfoListati.isFailed())
                jobs += launch {
                    loadingOperationResultParam.parallelLoadingResult.traceGetInfoListati =
                        CodeUtils.traceAnyExceptionT("downloadOperation-GetInfoListati", false) {
                            loadingOperationResultParam.getInfoListatiResponse = listatoService.getInfoListati()
                        }
                }

            // Aspetta il completamento di tutte le operazioni di aggiornamento
            jobs.forEach { it.join() }

            // stampo nel log a che punto siamo arrivati dopo le query di aggiornamento
            LogManager.d(
                "downloadOperation",
                loadingOperationResultParam.parallelLoadingResult.printResult()
            )
            // This is logged separately from printResult. It is skipped when the list is empty.
            val exceptionRiseUp = loadingOperationResultParam.parallelLoadingResult.exceptionRiseUp
            if (exceptionRiseUp.isNotEmpty())
                LogManager.d(
                    "downloadOperation",
                    exceptionRiseUp.joinToString { it.toString() }
                )
            // This is the caller's object, now filled in by whichever jobs ran.
            loadingOperationResultParam
        }
    }

    /**
     * storeLoadedData receives this operation as well, so it uses the same dependency and login
     * data that the download used.
     */
    override suspend fun storeOperation(loadingOperationResult: LoadingOperationResult) =
        coroutineScope {
            storeLoadedData(loadingOperationResult, this@ParallelLoadingOperation)
        }
}
