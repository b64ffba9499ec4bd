package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.retrofit.uranusws.models.UranusIdentifierCodeInfo
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.NewQuizNotification
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.sheet.SchedeService

import kotlinx.coroutines.coroutineScope

class LoaderChangeCodeData(
    internal val parallelLoadingDependency: ParallelLoadingDependency,
    private val sessionUserRetriever: SessionUserRetriever,
    private val databaseCleaner: DatabaseCleaner,
    val codice: Codice
) : ParallelLoaderData {

    internal val loginData: LoginData =
        parallelLoadingDependency.loginUtils.createLoginDataFromCodice(codice).apply {
            // Login data built from the code always starts with idAuto set to 0.
            candidatoData.IDAuto = 0
        }

    /**
     * Evaluated once, at construction, so the sheet update uses the state found when the loader
     * was created, not when the download runs.
     */
    internal val infoSchedaDaAggiornare = parallelLoadingDependency.schedaService.checkForUpdate(
        codice.IDCodice
    )

    /**
     * These getters read from the dependency on every access instead of caching the services.
     */
    internal val listatoService: ListatoService get() = parallelLoadingDependency.listatoService
    internal val schedaService: SchedeService get() = parallelLoadingDependency.schedaService
    internal val autoscuolaUtils: AutoscuolaUtils get() = parallelLoadingDependency.autoscuolaUtils
    internal val updMediaMgr: UpdMediaMgr get() = parallelLoadingDependency.updMediaMgr
    internal val appSettingDao: AppSettingDao get() = parallelLoadingDependency.appSettingDao
    internal val loginUtils: LoginUtils get() = parallelLoadingDependency.loginUtils

    override suspend fun downloadOperation(
        loadingOperationResultParam: LoadingOperationResult
    ): LoadingOperationResult {
        return coroutineScope {
            // Listato, sheets, video lessons, podcasts and listati are downloaded in parallel, each
            // traced on its own, then Login3 and the skin (DownloadOperation.kt). coroutineScope
            // returns only after every launched download has finished.
            downloadOperation(loadingOperationResultParam, this@LoaderChangeCodeData)
        }
    }

    override suspend fun storeOperation(loadingOperationResult: LoadingOperationResult) {
        coroutineScope {
            // Clears the session, caches and sheet data for the code change, then stores the
            // downloaded responses (LoaderChangeCodeDataStoreOperation.kt).
            runStoreOperation(this, loadingOperationResult, this@LoaderChangeCodeData)
        }
    }

    internal fun cleanDatabaseForCodeChange() {
        // The session is logged out before caches and sheet tables are cleared.
        sessionUserRetriever.logout()
        BookCache.invalidate()
        NewQuizNotification.invalidate()
        databaseCleaner.cleanDbSheetData(true)
    }
}

/**
 * Listato of the new code, always in Italian; the trace is kept in traceUpdData2.
 */
internal suspend fun downloadUpdData2(loadingOperationResult: LoadingOperationResult, data: LoaderChangeCodeData) {
    loadingOperationResult.parallelLoadingResult.traceUpdData2 =
        CodeUtils.traceAnyExceptionT("downloadCodeInfo-updateListato", false) {
            loadingOperationResult.updData2Response = data.listatoService.updData2(
                ELingua.ITALIANO.value,
                data.loginData.candidatoData.IDCandidato,
                data.loginData.candidatoData.idCodiceAttivo!!,
                true
            )
        }
}

/**
 * Sheets of the new code, as they were found when the loader was created (infoSchedaDaAggiornare);
 * the trace is kept in traceUpdSchede2.
 */
internal suspend fun downloadUpdSchede2(loadingOperationResult: LoadingOperationResult, data: LoaderChangeCodeData) {
    loadingOperationResult.parallelLoadingResult.traceUpdSchede2 =
        CodeUtils.traceAnyExceptionT("downloadCodeInfo-updateSheet", false) {
            loadingOperationResult.updSchede2Response = data.schedaService.updateSheet(
                data.infoSchedaDaAggiornare,
                ELingua.ITALIANO.value,
                data.appSettingDao.appVersion
            )
        }
}

/**
 * Video lessons of the new code; the trace is kept in traceUpdMedia.
 */
internal suspend fun downloadUpdMedia(loadingOperationResult: LoadingOperationResult, data: LoaderChangeCodeData) {
    loadingOperationResult.parallelLoadingResult.traceUpdMedia =
        CodeUtils.traceAnyExceptionT("downloadCodeInfo-videoLezioni", false) {
            // The same result object is handed to the media manager, so it writes its
            // output there directly rather than through an assignment here.
            data.updMediaMgr.downloadVideolezioni(
                UranusIdentifierCodeInfo(data.loginData),
                loadingOperationResult
            )
        }
}
