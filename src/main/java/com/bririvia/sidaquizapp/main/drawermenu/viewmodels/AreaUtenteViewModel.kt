/*
 * Drives the user-area screen: it holds the Compose state for the candidate's name, profile
 * picture, code status, loading dialog and popups, and exposes actions to sync result sheets,
 * download custom quizzes, change the active code, log out and navigate. Sync and download set
 * datiDialogCaricamento, then either fill datiPopupCorretto and move showPopUp to CORRETTA, or
 * store alertMessage and move it to IN_ERRORE. dismissAlert resets those three together. A code
 * change uses its own channel, showAlertPopup, whose tagAlert decides whether the loading dialog
 * (CAMBIO_CODICE) or the error popup (ERRORE_OPERAZIONE) is shown.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload as FilledCloudDownload
import androidx.compose.material.icons.filled.CloudUpload as FilledCloudUpload
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.PreventMultipleClick
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.IconaMessaggioCaricamento
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.images.BrowserPickerImagesState
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.logicacomune.loading_manager.LoaderChangeCodeData
import com.bririvia.sidaquizapp.logicacomune.loading_manager.LoadingOperationResult
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.main.drawermenu.utils.StatoCodiciCandidatoManager
import com.bririvia.sidaquizapp.main.logic.LogoutManager
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.navigation.SettingScreen
import com.bririvia.sidaquizapp.quizappmodelclass.DemoException
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.NoAutoscuolaException
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.quizappmodelclass.StatoCodiciCandidato
import com.bririvia.sidaquizapp.registrazione_codice.viewmodel.RegistraCodiceViewModel
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.ServerlessManager
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built by Hilt; several constructor parameters are not kept as fields and serve only to build
 * registraCodice.
 */
@HiltViewModel
class AreaUtenteViewModel @Inject constructor(
    private val logoutManager: LogoutManager,
    private val profilePicManager: ProfilePicManager,
    internal val sheetComunicatorManager: SheetComunicatorManager,
    internal val appSettingDao: AppSettingDao,
    internal val sessionUserRetriever: SessionUserRetriever,
    private val parallelLoadingDependency: ParallelLoadingDependency,
    quizAppPreferences: QuizAppPreferences,
    retrofitMobileMgr: RetrofitMobileMgr,
    temporaryLoginManagerItf: TemporaryLoginManagerItf,
    loginUtils: LoginUtils
) : ViewModelNavigation() {


    /**
     * Built by hand rather than injected, from the same injected dependencies and the logout
     * manager's databaseCleaner, so registration and this screen work on one session and one
     * database cleaner.
     */
    val registraCodice = RegistraCodiceViewModel(
        parallelLoadingDependency = parallelLoadingDependency,
        temporaryLoginManagerItf = temporaryLoginManagerItf,
        quizAppPreferences = quizAppPreferences,
        sessionUserRetriever = sessionUserRetriever,
        retrofitMobileMgr = retrofitMobileMgr,
        databaseCleaner = logoutManager.databaseCleaner,
        loginUtils = loginUtils
    )

    /**
     * Replaced as a whole by getStatoCodiciCandidato_2; areCodeReady turns true after that first
     * load and nothing in this class sets it back to false.
     */
    var statoCodiciCandidato: StatoCodiciCandidato by mutableStateOf(StatoCodiciCandidato())
    /**
     * Plain property, not snapshot state; openEditPage flips its browseImage flag to start the
     * image picker.
     */
    var browserPickerImagesState = BrowserPickerImagesState()
    var areCodeReady by mutableStateOf(false)

    /**
     * Read and written through .value, unlike the delegated fields; CHIUSA is closed, CORRETTA is
     * success and IN_ERRORE is failure.
     */
    var showPopUp: MutableState<EStatoPopup> = mutableStateOf(EStatoPopup.CHIUSA)
    /**
     * Plain field, so writing it alone does not trigger recomposition; sync and download write it
     * before changing showPopUp, so the recomposition caused by showPopUp reads the new content.
     */
    var datiPopupCorretto = IconaMessaggioCaricamento()
    var candidatoName: String by mutableStateOf("")
    /**
     * Readable from outside only through getConnectionErrorPaginaUtente.
     */
    private var alertMessage by mutableStateOf("")
    var imageBitmapProfilePic: ImageBitmap? by mutableStateOf(null)
    var datiDialogCaricamento by mutableStateOf(IconaMessaggioCaricamento())
    var seiSicuroDiUScire: AlertDialogSiNoData by mutableStateOf(AlertDialogSiNoData())
    /**
     * Drives the code-change dialogs; the empty default has a tagAlert matching neither
     * showLoadingCodeChange nor showServerlessPopup.
     */
    var showAlertPopup by mutableStateOf(IconaMessaggioCaricamento())
    /**
     * One guard instance for the whole view model, so every performCodeChange call passes through
     * the same guard.
     */
    private val preventMultipleClick = PreventMultipleClick()


    /**
     * Reads the logged-in candidate's active code, lets StatoCodiciCandidatoManager compute the
     * status from it, then publishes the result and the ready flag together.
     */
    fun getStatoCodiciCandidato_2() {
        val statoCodiciManager = StatoCodiciCandidatoManager()
        launchIO {
            @Suppress("LocalVariableName")
            val statoCodiciCandidato_2: StatoCodiciCandidato
            val candidatoLoggato = sessionUserRetriever.candidatoLoggato
            // A candidate with no active code is passed as 0 rather than null.
            statoCodiciManager.setCodiceAttivo(candidatoLoggato.IDCodiceAttivo ?: 0)
            statoCodiciCandidato_2 = statoCodiciManager.getStatoCodiciCandidato()

            // lo stato compose viene aggiornato sul thread principale
            withContext(Dispatchers.Main) {
                statoCodiciCandidato = statoCodiciCandidato_2
                areCodeReady = true
            }
        }
    }

    /**
     * Builds the upload spinner shown while saveSchede2 runs.
     */
    private fun loadingSaveSchede(): IconaMessaggioCaricamento {
        return IconaMessaggioCaricamento(
            tagAlert = 0,
            imageVector = Icons.Outlined.CloudUpload,
            title = "",
            content = "Sincronizzazione risultati in corso...",
            isLoading = true,
        )
    }

    /**
     * Builds the download spinner shown while downloadCustomSheet runs.
     */
    private fun loadingScaricaQuiz(): IconaMessaggioCaricamento {
        return IconaMessaggioCaricamento(
            tagAlert = 0,
            imageVector = Icons.Outlined.CloudDownload,
            title = "",
            content = "Scaricamento quiz in corso...",
            isLoading = true,
        )
    }


    /**
     * salvo schede con logica di controllo
     */
    fun saveSchede2() {
        // Shows the spinner first, runs the upload, then always clears the spinner and logs the
        // analytics event, whether the upload succeeded or failed.
        launchIO {
            datiDialogCaricamento = loadingSaveSchede()
            try {
                // updloadSheetsNotSync(true) runs inside WaitAtLeast(1500), so the upload's time
                // is measured through that wrapper.
                WaitAtLeast(1500).executeCode {
                    sheetComunicatorManager.updloadSheetsNotSync(true)
                }
                datiPopupCorretto = IconaMessaggioCaricamento(
                    imageVector = Icons.Filled.FilledCloudUpload,
                    isLoading = false,
                    content = "Sincronizzazione avvenuta correttamente"
                )
                showPopUp.value = EStatoPopup.CORRETTA
            } catch (e: Exception) {
                // Only NoAutoscuolaException and DemoException show their own message; any other
                // exception becomes a connection message from ErrorMessageUtils.
                alertMessage = when (e) {
                    is NoAutoscuolaException, is DemoException -> e.message.toString()
                    else -> ErrorMessageUtils(e).generateConnectionErrorMessage()
                }
                LogManager.d("AU - save schede", e.toString())
                showPopUp.value = EStatoPopup.IN_ERRORE
            }
            // Resetting to a default IconaMessaggioCaricamento closes the spinner; it runs after
            // both the success and the failure branch.
            datiDialogCaricamento = IconaMessaggioCaricamento()
            Analytics.logUserArea("sync_result")
        }
    }

    /**
     * Same flow as saveSchede2, but it downloads sheets for the version stored in appSettingDao
     * and uses download icons and texts.
     */
    fun downloadCustomSheet() {
        launchIO {
            datiDialogCaricamento = loadingScaricaQuiz()
            try {
                WaitAtLeast(1500).executeCode {
                    sheetComunicatorManager.downloadSheets(appSettingDao.appVersion)
                }
                datiPopupCorretto = IconaMessaggioCaricamento(
                    imageVector = Icons.Filled.FilledCloudDownload,
                    isLoading = false,
                    content = "Quiz scaricati correttamente"
                )
                showPopUp.value = EStatoPopup.CORRETTA
            } catch (e: Exception) {
                alertMessage = when (e) {
                    is NoAutoscuolaException, is DemoException -> e.message.toString()
                    else -> ErrorMessageUtils(e).generateConnectionErrorMessage()
                }
                LogManager.d("downloadCustomSheet", e.toString())
                showPopUp.value = EStatoPopup.IN_ERRORE
            }
            datiDialogCaricamento = IconaMessaggioCaricamento()
            Analytics.logUserArea("download_custom_quiz")
        }
    }

    /**
     * Clears the success content and the error text before closing, so the next popup does not
     * show stale data.
     */
    fun dismissAlert() {
        datiPopupCorretto = IconaMessaggioCaricamento()
        alertMessage = ""
        showPopUp.value = EStatoPopup.CHIUSA
    }

    /**
     * When showPopUp counts as open it closes; otherwise it sets IN_ERRORE, the same state used
     * for failed sync and download.
     */
    fun toggleInserimentoCodicePopUp() {
        if (showPopUp.value.isAperta) {
            showPopUp.value = EStatoPopup.CHIUSA
        } else {
            showPopUp.value = EStatoPopup.IN_ERRORE
        }
    }

    /**
     * Tagged ERRORE_OPERAZIONE, so after this popup is set showServerlessPopup returns true and
     * showLoadingCodeChange returns false.
     */
    private fun createMessageErrorPopup(message: String) = IconaMessaggioCaricamento(
        tagAlert = ECodicePagePopup.ERRORE_OPERAZIONE.value, // voglio il popup
        title = "Attenzione",
        content = message,
        isLoading = false,
    )

    /**
     * Picks the text in three steps: the ErrorMessageUtils message; if that is empty and the error
     * is a CambioCodiceException with a message, that message; otherwise the generic retry text.
     * For example, an empty first step and a CambioCodiceException with a null message give the
     * generic text.
     */
    private fun createMessageForPopup(exception: Exception): String {
        var message = ErrorMessageUtils(exception).generateConnectionErrorMessage(false)
        if (message.isEmpty() && exception is CambioCodiceException && exception.message != null)
            message = exception.message!!
        if (message.isEmpty())
            message = "Si è verificato un problema, riprovare più tardi"


        return message
    }

    /**
     * Tagged CAMBIO_CODICE so showLoadingCodeChange is true; the icon comes from the code's kid
     * through getImageByKid.
     */
    private fun createCambioCodiceDialog(codice: Codice) = IconaMessaggioCaricamento(
        tagAlert = ECodicePagePopup.CAMBIO_CODICE.value,
        idDrawableIcona = getImageByKid(EKid.fromInt(codice.kid)),
        content = "Cambio codice in corso...",
    )

    /**
     * True only while the code-change dialog built by createCambioCodiceDialog is in
     * showAlertPopup.
     */
    fun showLoadingCodeChange() = showAlertPopup.tagAlert == ECodicePagePopup.CAMBIO_CODICE.value

    fun showServerlessPopup() = showAlertPopup.tagAlert == ECodicePagePopup.ERRORE_OPERAZIONE.value

    /**
     * Maps a licence kind to its icon; each REV variant shares its base icon, so EKid.REVAB gives
     * ic_ab. Any kind not listed gets no_image.
     */
    fun getImageByKid(eKid: EKid) = when (eKid) {
        EKid.AB, EKid.REVAB -> R.drawable.ic_ab
        EKid.SUP, EKid.REVSUP -> R.drawable.ic_sup
        EKid.ADR -> R.drawable.ic_adr
        EKid.AM, EKid.REVAM -> R.drawable.ic_am
        EKid.APC -> R.drawable.ic_apc
        EKid.CQC, EKid.CQC22, EKid.REVCQC -> R.drawable.ic_cqc
        EKid.NAU, EKid.NAU22, EKid.NAUGENOVA -> R.drawable.ic_nau
        EKid.KB -> R.drawable.ic_kb
        else -> R.drawable.no_image
    }

    /**
     * The positive button logs out; the negative button and dismissing the dialog both just reset
     * it.
     */
    fun seiSicuroDiUscirePopup() {
        seiSicuroDiUScire = AlertDialogSiNoData(
            popupContent = PopUpContent.fromWarningMessage(
                message = "Verrai disconnesso dall'account!\nVuol dire che non potrai continuare a svolgere le schede quiz su questo dispositivo.\n \nVuoi comunque disconnetterti?"
            ),
            onPositive = { logOut() },
            onNegative = this::closeSicuroDiUscirePopup,
            onDismiss = this::closeSicuroDiUscirePopup,
        )
    }

    /**
     * Closes the confirmation first, then runs the logout and navigates to login from its
     * callback, clearing the back stack so Back cannot return to the user area.
     */
    private fun logOut() {
        closeSicuroDiUscirePopup()
        launchIO {
            logoutManager.eseguiLogout {
                navigateToAndClearStack(ScreenLogin.Login.route)
            }
        }
    }

    private fun closeSicuroDiUscirePopup() {
        seiSicuroDiUScire = AlertDialogSiNoData()
    }

    /**
     * Shows the mail when it is non-null and non-empty, otherwise the username, otherwise "". A
     * candidate with mail "" and username "mario" shows "mario".
     */
    fun getCandidatoInfo() {
        launchIO {
            val candidato = sessionUserRetriever.candidatoLoggato
            val usernameAndEmail = if (candidato.mail?.isNotEmpty() == true)
                candidato.mail.orEmpty()
            else candidato.username.orEmpty()

            candidatoName = usernameAndEmail
        }
    }

    /**
     * Shows the text that createMessageErrorPopup put into showAlertPopup; OK resets
     * showAlertPopup, which makes both tag checks false.
     */
    fun connectionErrorCambioCodice() =
        ErrorMessageData(
            message = showAlertPopup.content,
            titleButton = "OK",
            onAction = ::closeAlertPopup
        )

    private fun closeAlertPopup() {
        showAlertPopup = IconaMessaggioCaricamento()
    }

    /**
     * Runs on the caller's thread; on failure the error is only logged and the previous bitmap
     * stays.
     */
    fun setProfilePic() {
        try {
            imageBitmapProfilePic = profilePicManager.getProfilePhoto()
        } catch (ex: Exception) {
            LogManager.d("setProfilePic", ex.toString())
        }
    }

    /**
     * The URI is URL-encoded so that its slashes and colons travel as a single route argument to
     * the cropper; exceptions are handled by traceAnyException instead of reaching the caller.
     */
    fun goToImageCropper(uri: Uri) {
        launchIO {
            CodeUtils.traceAnyException("goToImageCropper", false) {
                val encodedUri = withContext(Dispatchers.IO) {
                    URLEncoder.encode(uri.toString(), StandardCharsets.UTF_8.toString())
                }
                navigateTo(DrawerItemMain.ImageCropper.route, encodedUri)
            }
        }
    }

    fun goToGestioneCodici() {
        navigateTo(SettingScreen.GestioneCodici.route)
    }

    /**
     * Shows the alertMessage set by a failed sync or download; OK runs dismissAlert.
     */
    fun getConnectionErrorPaginaUtente() = ErrorMessageData(
        message = alertMessage,
        titleButton = "OK",
        onAction = ::dismissAlert
    )

    fun openEditPage() {
        browserPickerImagesState.browseImage = true
    }

    /**
     * With a picture present it opens the viewer; without one it goes straight to the picker.
     */
    fun openImagePage() {
        if (imageBitmapProfilePic != null) {
            viewModelScope.launch {
                navigateTo(DrawerItemMain.ImageViewer.route)
            }
        } else {
            openEditPage()
        }
    }

    /**
     * Runs the change through preventMultipleClick.suspendInvoke, so the shared guard sees every
     * request for a code change.
     */
    fun performCodeChange(
        codice: Codice,
    ) {
        launchIO {
            preventMultipleClick.suspendInvoke {
                performCodeChangeScopeless(codice)
            }
        }
    }

    /**
     * ci vado senza launch ed in modo scopeless
     */
    private suspend fun performCodeChangeScopeless(codice: Codice) {
        // Order: show the dialog, refuse in serverless mode, download, check the result, store,
        // then leave the screen; any failure lands in the single catch.
        try {
            LogManager.d("performCodeChangeScopeless", "${codice.IDCodice} ${codice.nomeCD}")
            // Set before the serverless check, so the loading dialog appears first and the error
            // popup then replaces it.
            showAlertPopup = createCambioCodiceDialog(codice)
            if (ServerlessManager.isServerlessModeEnabled()) throw ServerLessModeException()

            val data = LoaderChangeCodeData(
                parallelLoadingDependency = parallelLoadingDependency,
                sessionUserRetriever = sessionUserRetriever,
                databaseCleaner = logoutManager.databaseCleaner,
                codice = codice,
            )

            // Downloading happens before storing, so a failed download leaves the stored data
            // untouched.
            val loadingResult: LoadingOperationResult = data.downloadOperation()

            // faccio solo se download ok
            if (!loadingResult.parallelLoadingResult.allSucceedExceptVideoLezioni())
                // Failures limited to the video lessons are tolerated; any other failed part
                // aborts the change.
                throw CambioCodiceException()

            data.storeOperation(loadingResult)

            // Clears the dialog, then clears the back stack so the main screen opens for the new
            // code.
            showAlertPopup = IconaMessaggioCaricamento()
            navigateToAndClearStack(ScreenMain.Main.route)

        } catch (ex: Exception) {
            // Every failure, ServerLessModeException and CambioCodiceException included, replaces
            // the loading dialog with the error popup.
            showAlertPopup = createMessageErrorPopup(createMessageForPopup(ex))
        }
    }
}
