/*
 * Backs a QR scanner screen by checking a scanned string, then acting on it by type: video
 * playback, a web address, an interactive class session, a login, or a connection to SIDA
 * Gestione. Screen state (scanner visibility, loading, toast, analysis flag, instructions popup)
 * lives in Compose mutableStateOf holders, so the UI recomposes when they change. The expected
 * order is isQrSupported to store the code, closeScanner to hide the camera and raise analizeQr,
 * then analyzeAndStartQrCodeAction to use the stored code. Any exception during dispatch resets
 * state and navigates back, while the login and connection paths finish in callbacks passed to
 * FirebaseManagerSIDAAuth.
 */
package com.bririvia.sidaquizapp.main.qrscanner

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.firebase.authenticator.FirebaseManagerSIDAAuth
import com.bririvia.sidaquizapp.firebase.authmodel.ConnectionQuizAppData
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.FirebaseSessionBuilder
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode
import com.bririvia.sidaquizapp.main.qrscanner.models.ConnectionLambdas
import com.bririvia.sidaquizapp.main.qrscanner.models.RegisterCodeNavManager
import com.bririvia.sidaquizapp.navigation.ScreenAula
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.quizappmodelclass.EQrCodeType
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.quizappmodelclass.SQrCodeException
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QrScannerViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    tokenAPI: RetrofitTokenCall
) : ViewModelNavigation() {
    /**
     * Last scanned code, written by isQrSupported and read later by analyzeAndStartQrCodeAction;
     * an empty SQrCode marks "nothing scanned".
     */
    private var scannedCode = SQrCode("")
    private var goToScannerView = mutableStateOf(true)
    /**
     * Plain field, not Compose state, so the UI sees a new value only when it reads the field
     * again; it is set for WEB_VIEW codes and cleared by cleanData.
     */
    var openUrl: String = ""

    private val loadingAuthIndicatorState = mutableStateOf(false)
    var loadingAuthIndicator
        get() = loadingAuthIndicatorState.value
        set(value) {
            loadingAuthIndicatorState.value = value
        }

    private val firebaseAuthManager = FirebaseManagerSIDAAuth(tokenAPI, sessionUserRetriever)

    private val showToastAdviseState = mutableStateOf(false)
    var showToastAdvise
        get() = showToastAdviseState.value
        set(value) {
            showToastAdviseState.value = value
        }

    private val analizeQrState = mutableStateOf(false)
    var analizeQr
        get() = analizeQrState.value
        set(value) {
            analizeQrState.value = value
        }

    private val istruzioniQrState = mutableStateOf(PopUpContent())
    var istruzioniQr
        get() = istruzioniQrState.value
        set(value) {
            istruzioniQrState.value = value
        }

    val isScannerOpen get() = goToScannerView.value

    /**
     * Plain text field; the auth and connection paths replace it before raising
     * loadingAuthIndicator, so the popup shows the matching message.
     */
    var waitingMessagePopup = "Attendere..."


    /**
     * Hides the camera and sets analizeQr so the screen knows a stored code is waiting to be
     * analysed.
     */
    fun closeScanner() {
        LogManager.d("QrScannerScreen", "closeScanner")
        goToScannerView.value = false
        analizeQr = true
    }

    private fun openScanner() {
        goToScannerView.value = true

    }


    /**
     * Stores the code even when it is unsupported, so a later analysis works on the latest scan.
     * The toast only starts when none is showing, so repeated bad scans within the 3-second window
     * do not launch overlapping timers.
     */
    fun isQrSupported(code: String): Boolean {
        scannedCode = SQrCode(code)
        val supportato = scannedCode.isQrSupportedForTabQr()

        if (!supportato && !showToastAdvise) appearToastAdvise()

        return supportato
    }

    private fun encodedUrl(url: String): String {
        return try {
            URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
        } catch (e: Exception) {
            LogManager.e("encodedUrl", e)
            ""
        }
    }

    fun analyzeAndStartQrCodeAction(context: Context) {
        launchIO {
            // Every SQrCodeException thrown here or in the start helpers ends in the catch below,
            // which resets state and pops back; analizeQr is cleared afterwards on both success
            // and failure.
            try {
                showToastAdvise = false
                if (!scannedCode.isValid()) {
                    throw SQrCodeException("Codice non riconosciuto.")
                }
                when (scannedCode.type) {
                    EQrCodeType.VIDEO -> {
                        navigateTo(
                            ScreenMain.VideoPlayer.route,
                            encodedUrl(scannedCode.code)
                        )
                        LogManager.d(
                            "QrScannerScreen",
                            "Type: ${scannedCode.type}, code: ${scannedCode.code}"
                        )
                    }

                    EQrCodeType.WEB_VIEW -> {
                        // Only this assignment is switched to the main dispatcher; the other
                        // branches set state from the launchIO block as it is.
                        withContext(Dispatchers.Main) {
                            openUrl = scannedCode.code
                        }
                        LogManager.d(
                            "QrScannerScreen",
                            "Type: ${scannedCode.type}, code: ${scannedCode.code}"
                        )
                    }

                    EQrCodeType.AULA -> {
                        startAulaInterattiva(scannedCode.code)
                    }

                    EQrCodeType.AUTH -> {
                        startAuthProcess(scannedCode.code, context)
                        LogManager.d(
                            "QrScannerScreen",
                            "Type: ${scannedCode.type}, code: ${scannedCode.code}"
                        )
                    }

                    EQrCodeType.CONNECTION -> {
                        startConnectionProcess(scannedCode.code, context)
                        LogManager.d(
                            "QrScannerScreen",
                            "Type: ${scannedCode.type}, code: ${scannedCode.code}"
                        )
                    }

                    EQrCodeType.UNKNOWN -> {
                        throw SQrCodeException("Codice non riconosciuto.")
                    }
                }
            } catch (ex: Exception) {
                LogManager.d("QrScannerScreen", ex.toString())
                // Resets before popping back, so a return to this screen finds the scanner open
                // and no stale code or URL.
                cleanData()
                popBackStack()
            }
            analizeQr = false
        }
    }


    private fun startAulaInterattiva(code: String) {
        LogManager.d("QrScannerScreen", "startAulaInterattiva $code")
        val sessionCode = FirebaseSessionBuilder().fromAula(code)
        if (!sessionCode.isValid()) throw SQrCodeException("Codice non riconosciuto.")
        // The session id goes into the route as a query argument, e.g. id "X" gives
        // AulaInterattiva.route + "?idSessione=X"; the scanner is popped from the back stack.
        navigateToAndPopBack(ScreenAula.AulaInterattiva.route + "?idSessione=${sessionCode.idSessione}")
    }

    private suspend fun startAuthProcess(code: String, context: Context) {
        LogManager.d("QrScannerScreen", "startAuthProcess $code")
        val sessionCode = FirebaseSessionBuilder().fromAuthenticationQR(code)
        // A failed instance lookup pops back and returns, so the validity check and the steps
        // after it do not run.
        if (!firebaseAuthManager.retriveSIDAAuthInstance(context)) {
            popBackStack()
            return
        }

        // Reached only after the instance lookup succeeds; an invalid session code throws into the
        // catch in analyzeAndStartQrCodeAction.
        if (!sessionCode.isValid()) throw SQrCodeException("Codice non riconosciuto.")
        waitingMessagePopup = "Autenticazione in corso..."
        loadingAuthIndicator = true
        performAuthentication(sessionCode)
    }

    private suspend fun startConnectionProcess(code: String, context: Context) {
        LogManager.d("QrScannerScreen", "startConnectionProcess $code")
        val sessionCode = FirebaseSessionBuilder().fromConnectionQR(code)
        // Same as the auth path: popBackStack here returns before the connection attempt that
        // follows.
        if (!firebaseAuthManager.retriveSIDAAuthInstance(context)) {
            popBackStack()
            return
        }

        if (!sessionCode.isValid()) throw SQrCodeException("Codice non riconosciuto.")
        waitingMessagePopup = "Collegamento con SIDA Gestione in corso..."
        loadingAuthIndicator = true
        performConnection(sessionCode)
    }

    /**
     * The active code is sent only when idCodiceAttivo is positive, otherwise an empty string. For
     * example, idCodiceAttivo 0 gives quizapp_code "". The two function references become the
     * callbacks that connectionWithGestione may invoke.
     */
    private suspend fun performConnection(sessionCode: SessionCode) {
        val connectionQuizAppData = ConnectionQuizAppData(
            sessionUserRetriever.candidatoLoggato.IDCandidato,
            quizapp_code = if (sessionUserRetriever.idCodiceAttivo > 0) sessionUserRetriever.codiceAttivo.stringaCodice else ""
        )
        val lambda =
            ConnectionLambdas(
                ::onCompletionAndSignOut,
                ::onRegisterCode
            )
        firebaseAuthManager.connectionWithGestione(
            sessionCode.idSessione,
            connectionQuizAppData,
            connectionLambdas = lambda
        )
    }

    private suspend fun performAuthentication(sessionCode: SessionCode) {
        // Login is attempted only for a positive candidate id; otherwise nothing is called, and
        // the loading flag set by startAuthProcess stays up.
        if (sessionUserRetriever.candidatoLoggato.IDCandidato > 0)
            firebaseAuthManager.login(sessionCode, ::onCompletionAndSignOut)
    }

    /**
     * Callback used by both login and connection. It clears the loading indicator and pops back on
     * the view model scope in both outcomes.
     */
    private fun onCompletionAndSignOut(success: Boolean) {
        loadingAuthIndicator = false
        viewModelScope.launch {
            popBackStack()
        }
    }

    /**
     * Runs on viewModelScope and returns its Job to the caller. It opens the code-registration
     * screen with the received code wrapped in RegisterCodeNavManager, then clears the loading
     * indicator after navigating.
     */
    private fun onRegisterCode(connectionQuizAppData: ConnectionQuizAppData): Job {
        return viewModelScope.launch {
            val codice = connectionQuizAppData.quizapp_code
            LogManager.d("QrScannerScreen", "onRegisterCode: $codice")
            navigateToAndPopBack(
                ScreenMain.RegistraCodice.route,
                RegisterCodeNavManager(codice)
            )
            loadingAuthIndicator = false
        }

    }

    /**
     * Clears loading, URL and stored code and reopens the scanner, leaving the screen ready for a
     * new scan.
     */
    private fun cleanData() {
        LogManager.d("clean", "data")
        loadingAuthIndicator = false
        openUrl = ""
        openScanner()
        scannedCode = SQrCode("")
    }

    /**
     * Shows the toast for 3000 ms, then hides it, on viewModelScope.
     */
    private fun appearToastAdvise() {
        viewModelScope.launch {
            showToastAdvise = true
            delay(3000)
            showToastAdvise = false
        }
    }

    fun backToMain() {
        popBackStack()
    }

    fun mostraIstruzioni() {
        istruzioniQr = PopUpContent("", testoIstruzioni, show = true)
    }

    fun chiudiIstruzioni() {
        istruzioniQr = PopUpContent()
    }

    /**
     * Shows the instructions once: the stored flag is switched off before the popup opens, so
     * later calls find it false.
     */
    fun mostroIstruzioniAllAvvio() {
        launchIO {
            if (RepositoryQuizApp.appSettingDbManager.mostraIstruzioniQR()) {
                RepositoryQuizApp.appSettingDbManager.updateMostraIstruzioniQR(false)
                mostraIstruzioni()
            }
        }
    }

    companion object {
        /**
         * Body text of the instructions popup built by mostraIstruzioni.
         */
        const val testoIstruzioni: String =
            "Inquadra il codice QR:\n- del simulatore di guida per autenticarti\n- del Quiz Sida Millennium per autenticarti in autoscuola\n- presente nei libri per accedere ai contenuti multimediali\n- per partecipare alla lezione interattiva\n- per accedere a tutti i servizi forniti dall'autoscuola"
    }

}
