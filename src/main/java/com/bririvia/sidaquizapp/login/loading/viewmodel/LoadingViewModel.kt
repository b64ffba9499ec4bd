/*
 * startLoading launches loadCandidateData through launchIO, guarded by startOnce. retryLoading,
 * the action of the popup's button, hides the popup and launches it again without that guard. Each
 * attempt picks the login data, logs out on unusable data, synchronises, downloads and stores. It
 * ends either by navigating with the back stack cleared or by setting errorMessageData and then
 * showConnectionError for LoadingScreen. alreadyLoggedAndHadAllData decides both which failures
 * the success path tolerates and whether the catch falls back to opening home.
 */
package com.bririvia.sidaquizapp.login.loading.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.StringheCaricamento
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.logicacomune.loading_manager.LoadingOperationResult
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingOperation
import com.bririvia.sidaquizapp.login.loading.utils.ParallelLoadingResult
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.main.logic.LogoutManager
import com.bririvia.sidaquizapp.navigation.AppScreens
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.notification.ScheduleNotificheNascoste
import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The step after the splash page (route inizializzazioneApp): decides whether the app goes to the
 * login or to the home page and, for a candidate, loads his data before opening home.
 *
 * - A login just completed leaves its data in the temporary login manager; otherwise the
 *   candidate stored in the database is used. With neither, the login page opens.
 * - The candidate is synchronised with the server (AccountSynchronization) and stored, then the
 *   loading page downloads run in parallel (listato, sheets, media, podcasts, skin, listati) and
 *   are stored.
 * - A candidate whose data are all on the device goes on offline when the server is down.
 * - Stored data that can no longer be used (no token, no active code or listato) end in a logout.
 */
@HiltViewModel
class LoadingViewModel @Inject constructor(
    private val parallelLoadingDependency: ParallelLoadingDependency,
    private val scheduleNotificheNascoste: ScheduleNotificheNascoste,
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val quizAppPreferences: QuizAppPreferences,
    private val logoutManager: LogoutManager
) : ViewModelNavigation() {

    /**
     * Set back to the default text at the start of each attempt.
     */
    var loadingMessage by mutableStateOf(StringheCaricamento.CARICAMENTO_IN_CORSO)
    var showConnectionError by mutableStateOf(false)
    /**
     * A plain property, not snapshot state. It is assigned before showConnectionError turns true,
     * because only that change redraws the page and reads it.
     */
    var errorMessageData = ErrorMessageData()

    private val startOnce = RunOnce()

    /**
     * A getter, so each use reads loginUtils from the dependency again.
     */
    private val loginUtils get() = parallelLoadingDependency.loginUtils

    /**
     * Runs the loading once per view model; a retry after a connection error starts it again.
     */
    fun startLoading() = startOnce.call { launchIO { loadCandidateData() } }

    /**
     * Hiding the popup first brings the spinner back while the new attempt runs.
     */
    private fun retryLoading() {
        showConnectionError = false
        launchIO { loadCandidateData() }
    }

    private suspend fun loadCandidateData() {
        val loginData = currentLoginData()
        if (loginData == null) {
            LogManager.d("LoadingViewModel", "no candidate: login page")
            navigateToAndClearStack(ScreenLogin.Login.route)
            return
        }
        if (!isLoginDataUsable(loginData)) {
            LogManager.e("LoadingViewModel", "candidate data unusable: logout")
            // Navigation to the login page is handed to eseguiLogout as a callback rather than run
            // here.
            logoutManager.eseguiLogout { navigateToAndClearStack(ScreenLogin.Login.route) }
            return
        }

        // Taken before any network call, so the checks below judge the device data as they were at
        // the start, not after the synchronisation stored new ones.
        val alreadyLoggedAndHadAllData = loginUtils.alreadyLoggedAndHadAllData(loginData)
        try {
            loadingMessage = StringheCaricamento.CARICAMENTO_IN_CORSO
            // Candidate, codes and listato are stored by the synchronisation; without them the
            // downloads below have nothing to work on.
            val synchronized = loginUtils.performLogin(loginData, alreadyLoggedAndHadAllData)
            // If synchronised, the downloads run. If not synchronised but all data are on the
            // device, the downloads are skipped and home opens. If neither,
            // ServerLessModeException is thrown, and the catch turns it into the popup because
            // alreadyLoggedAndHadAllData is false.
            if (!synchronized && !alreadyLoggedAndHadAllData)
                throw ServerLessModeException()

            if (synchronized) {
                val operation = ParallelLoadingOperation(parallelLoadingDependency, loginData.majorUpdate)
                // Starting from the loading-page result, Login3 already counts as done, so only
                // the six downloads can fail.
                val result = operation.downloadOperation(
                    LoadingOperationResult(ParallelLoadingResult.createForLoadingPage())
                )
                // Without the listato and the sheets the quiz pages cannot open, unless the
                // device already holds them from an earlier session.
                if (!result.parallelLoadingResult.allSucceedExceptUpdMediaAndLogin3() && !alreadyLoggedAndHadAllData) {
                    throw result.parallelLoadingResult.exceptionRiseUp.firstOrNull() ?: ServerLessModeException()
                }
                // Also reached when steps failed but the device already holds the data, so a
                // partial result can be stored.
                operation.storeOperation(result)
            }
            // The temporary login data are dropped only on success, so a failed attempt keeps them
            // for the next currentLoginData.
            temporaryLoginManagerItf.resetAll()
            scheduleNotificheNascoste.creaNotificheNascoste()
            navigateToAndClearStack(AppScreens.AppMain.route)
        } catch (e: Exception) {
            LogManager.e("LoadingViewModel", e)
            // An exception of any other type raises the popup even when all data are on the
            // device.
            if (e is ServerLessModeException && alreadyLoggedAndHadAllData) {
                // Offline start with the data already on the device.
                temporaryLoginManagerItf.resetAll()
                navigateToAndClearStack(AppScreens.AppMain.route)
            } else {
                errorMessageData = ErrorMessageData(
                    message = ErrorMessageUtils(e).generateConnectionErrorMessage(),
                    titleButton = "Riprova",
                    onAction = ::retryLoading
                )
                showConnectionError = true
            }
        }
    }

    /**
     * The data of a login just completed (a candidate with a positive id in the temporary
     * manager), else the candidate stored on the device, else null.
     */
    private fun currentLoginData(): LoginData? {
        val temporaryData = temporaryLoginManagerItf.getLoginData()
        // A value of 0 or less in the temporary manager falls through to the candidate stored on
        // the device.
        if (temporaryData.candidatoData.IDCandidato > 0)
            return temporaryData
        val storedData = loginUtils.getLoginDataFromDb()
        // A username alone also counts. A record with IDCandidato 0 and a username is returned,
        // fails isLoginDataUsable, and ends in a logout instead of going straight to the login
        // page.
        return if (storedData.candidatoData.IDCandidato > 0 || storedData.credentials.username != null) storedData else null
    }

    /**
     * A stored candidate needs the server token and a listato for his active code.
     */
    private fun isLoginDataUsable(loginData: LoginData): Boolean =
        !quizAppPreferences.fetchAuthTokenMobileMgr().isNullOrEmpty() &&
            loginData.candidatoData.IDCandidato > 0 &&
            (loginData.listatoData.listId > 0 || loginData.listatiRichiesti)
}
