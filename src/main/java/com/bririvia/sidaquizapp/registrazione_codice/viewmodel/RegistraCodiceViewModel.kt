/*
 * Drives a screen where the user types or scans a registration code, registers it and switches the
 * app to that code's data. Typed and scanned input both pass through MascheraBarcodeMgr into the
 * barcode state. A register request launches registerCode on the IO dispatcher, which validates
 * the text, shows a loading popup, sets login data and registers the code. For a valid code it
 * then downloads and stores that code's data and navigates to the main screen. Failures become
 * either an inline field error (errorCode plus alertMessage) or an error popup in showAlertPopup,
 * whose tagAlert tells the UI which popup to draw.
 */
package com.bririvia.sidaquizapp.registrazione_codice.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.IconaMessaggioCaricamento
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.logicacomune.loading_manager.LoaderChangeCodeData
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency
import com.bririvia.sidaquizapp.login.logincode.MascheraBarcodeMgr
import com.bririvia.sidaquizapp.login.logincode.utils.RegisterCodeUtils
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.CambioCodiceException
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ECodicePagePopup
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.quizappmodelclass.RegistrationCodeException
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.ServerlessManager
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegistraCodiceViewModel @Inject constructor(
    private val parallelLoadingDependency: ParallelLoadingDependency,
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val quizAppPreferences: QuizAppPreferences,
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: RetrofitMobileMgr,
    private val databaseCleaner: DatabaseCleaner,
    private val loginUtils: LoginUtils
) : ViewModelNavigation() {

    /**
     * Always holds the masked value: both setters build a mask from the current value and store
     * whatever it returns, never the raw input.
     */
    private var barcode = mutableStateOf(TextFieldValue(""))
    /**
     * Together with alertMessage this is the inline error under the field; only
     * setRegisterCodeError writes either, and nothing in this class sets errorCode back to false.
     */
    private var errorCode = mutableStateOf(false)
    private var goToScannerView = mutableStateOf(false)
    private var alertMessage by mutableStateOf("")
    /**
     * An empty IconaMessaggioCaricamento means no popup; otherwise tagAlert picks the loading
     * popup (CAMBIO_CODICE) or the error popup (ERRORE_OPERAZIONE).
     */
    var showAlertPopup by mutableStateOf(IconaMessaggioCaricamento())

    fun setTextFieldBarCode(value: TextFieldValue) {
        barcode.value = MascheraBarcodeMgr(barcode.value).getNewTextFieldValue(value)
    }

    val isScannerOpen: Boolean get() = goToScannerView.value
    fun closeScanner() {
        goToScannerView.value = false
    }

    fun openScanner() {
        goToScannerView.value = true
    }

    fun setBarCode(code: String) {
        barcode.value = MascheraBarcodeMgr(barcode.value).getNewTextFieldValue(code)
    }

    /**
     * Its tag is what makes showLoadingCodeChange return true while registration runs.
     */
    private fun registrazioneCodiceInCorso(): IconaMessaggioCaricamento {
        return IconaMessaggioCaricamento(
            tagAlert = ECodicePagePopup.CAMBIO_CODICE.value,
            idDrawableIcona = R.drawable.ic_barcode,
            idDrawableIconaDark = R.drawable.ic_scanner_button,
            content = "Registrazione codice in corso..."
        )
    }

    /**
     * Runs in the caller's coroutine and catches every Exception itself, turning it into an error
     * popup, so these failures never reach registerCode's catch or the inline field error.
     */
    private suspend fun performCodeChangeScopeless(codice: Codice) {
        try {
            LogManager.d(
                "performCodeChangeScopeless",
                codice.IDCodice.toString() + " " + codice.nomeCD
            )
            // With serverless mode on, nothing is downloaded; the ServerLessModeException goes
            // straight to the catch and its text comes from createMessageForPopup.
            if (ServerlessManager.isServerlessModeEnabled())
                throw ServerLessModeException()
            val data = LoaderChangeCodeData(
                parallelLoadingDependency,
                sessionUserRetriever,
                databaseCleaner,
                codice
            )
            val result = data.downloadOperation()
            // Data is stored only when the parallel loads pass this check; otherwise nothing is
            // stored and the CambioCodiceException ends up as the error popup.
            if (result.parallelLoadingResult.allSucceedExceptVideoLezioni()) {
                data.storeOperation(result)
                // The loading popup is cleared before navigation so it is not left in state once
                // the main screen is shown.
                showAlertPopup = IconaMessaggioCaricamento()
                navigateToMain()
            } else {
                throw CambioCodiceException()
            }
        } catch (e: Exception) {
            showAlertPopup = createMessageErrorPopup(createMessageForPopup(e))
        }
    }

    /**
     * Picks the first usable text: the connection error message, then a non-empty
     * CambioCodiceException message, then the generic text. E.g. a CambioCodiceException with a
     * null message and an empty connection message gives the generic text.
     */
    private fun createMessageForPopup(exception: Exception): String {
        val message = ErrorMessageUtils(exception).generateConnectionErrorMessage(false)
        return if (message.isNotEmpty()) {
            message
        } else if (exception is CambioCodiceException) {
            exception.message?.takeIf { it.isNotEmpty() } ?: "Si è verificato un problema, riprovare più tardi"
        } else {
            "Si è verificato un problema, riprovare più tardi"
        }
    }

    private fun createMessageErrorPopup(message: String): IconaMessaggioCaricamento {
        return IconaMessaggioCaricamento(
            tagAlert = ECodicePagePopup.ERRORE_OPERAZIONE.value,
            title = "Attenzione",
            content = message
        )
    }

    /**
     * Validation comes before the loading popup, so text that fails validateCode goes straight to
     * the catch and shows only the inline error, with no popup.
     */
    private suspend fun registerCode() {
        val registerCodeUtils =
            RegisterCodeUtils(temporaryLoginManagerItf, retrofitMobileMgr, quizAppPreferences =  quizAppPreferences)
        try {
            registerCodeUtils.validateCode(barcode.value.text)
            showAlertPopup = registrazioneCodiceInCorso()
            WaitAtLeast(1000).catchAndThrowExceptionCode {
                // Login data is set before the code is sent to the server.
                temporaryLoginManagerItf.setLoginData(loginUtils.createLoginData())
                // A null result clears the loading popup and ends the block early; a code reported as
                // invalid only clears the loading popup, leaving any error display to what
                // registerCode already did.
                val codice = registerCodeUtils.registerCode(barcode.value.text) ?: run {
                    showAlertPopup = IconaMessaggioCaricamento()
                    return@catchAndThrowExceptionCode
                }
                if (!codice.isCodiceValid()) {
                    showAlertPopup = IconaMessaggioCaricamento()
                } else {
                    performCodeChangeScopeless(codice)
                }
            }
        } catch (e: Exception) {
            // Any failure clears the loading popup; a RegistrationCodeException shows its own
            // message inline, any other exception shows the text from createMessageForPopup.
            showAlertPopup = IconaMessaggioCaricamento()
            if (e is RegistrationCodeException)
                setRegisterCodeError(e.message.toString())
            else
                setRegisterCodeError(createMessageForPopup(e))
            LogManager.e("ExceptionRegisterCode", e)
        }
    }

    private fun setRegisterCodeError(error: String) {
        errorCode.value = true
        alertMessage = error
    }


    /**
     * Read by the UI to decide whether the loading popup is visible.
     */
    fun showLoadingCodeChange(): Boolean {
        return showAlertPopup.tagAlert == ECodicePagePopup.CAMBIO_CODICE.value
    }

    /**
     * True for every error popup set through createMessageErrorPopup, not only serverless
     * failures.
     */
    fun showServerlessPopup(): Boolean {
        return showAlertPopup.tagAlert == ECodicePagePopup.ERRORE_OPERAZIONE.value
    }


    fun closeAlertPopup() {
        showAlertPopup = IconaMessaggioCaricamento()
    }

    /**
     * Built anew on each read from the current popup content; its OK action clears the popup.
     */
    val connectionErrorCambioCodice: ErrorMessageData get() {
        return ErrorMessageData(
            message = showAlertPopup.content,
            titleButton = "OK",
            onAction = { closeAlertPopup() }
        )
    }

    /**
     * Rebuilt on every read, so it always reflects current state; its lambdas call back into this
     * view model.
     */
    val registraCodiceParams: RegistraCodiceParams get() {
        return RegistraCodiceParams(
            barcode = barcode.value,
            setBarcode = { this.setTextFieldBarCode(it) },
            showError = errorCode.value,
            errorText = alertMessage,
            showScanner = { this.openScanner() },
            registerCode = { this.registrazioneNuovoCodice() }
        )
    }


    /**
     * Keeps the last launched run so registrazioneNuovoCodice can ignore taps while it is still
     * active.
     */
    private var registrazioneJob: Job? = null

    private fun registrazioneNuovoCodice() {
        // Registration runs on the IO dispatcher and writes Compose state from there; a tap while
        // a run is still active is ignored.
        if (registrazioneJob?.isActive == true) return
        registrazioneJob = viewModelScope.launch(Dispatchers.IO) { registerCode() }
    }

    private val setupOnce: RunOnce = RunOnce()
    fun navigateToMain() {
        navigateToAndClearStack(ScreenMain.Main.route)
    }

    /**
     * Seeds the field with the given code and, when startRegister is true, starts registration at
     * once; both steps run inside setupOnce.call.
     */
    fun setup(codeQuizApp: String, startRegister: Boolean) {
        setupOnce.call {
            setBarCode(codeQuizApp)
            if (startRegister)
                registrazioneNuovoCodice()
        }
    }
}
