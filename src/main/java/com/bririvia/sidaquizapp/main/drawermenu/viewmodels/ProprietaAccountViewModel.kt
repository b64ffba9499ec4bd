/*
 * Drives an account-deletion screen through two flows that share one set of Compose state fields.
 * In the credential flow, eliminaAccount checks the typed username and password against the
 * session user and opens a confirmation popup. eliminaDefinitivamenteAccount then deletes with
 * those credentials and logs out. In the code flow, onAppearing fills in the email and
 * checkEmailAndContinue sends a code through EmailComunicator and shows the code page.
 * checkCodeAndDeleteAccount then compares the typed code and deletes by candidate id. Both flows
 * and EmailComunicator report errors through the same credentialsError fields and toggle the same
 * progress bar.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.login.logincode.utils.EmailComunicator
import com.bririvia.sidaquizapp.login.registration.EmailRemainTimerState
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.registration.view.RegistrationFormState
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.main.logic.LogoutManager
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.CredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.CredentialWrongException
import com.bririvia.sidaquizapp.quizappmodelclass.Login2Request
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

@HiltViewModel
class ProprietaAccountViewModel @Inject constructor(
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: RetrofitMobileMgr,
    private val logoutManager: LogoutManager,
    private val loginUtils: LoginUtils
) : ViewModelNavigation() {

    var usernameLogin by mutableStateOf("")
    var passwordLogin by mutableStateOf("")
    var credentialsError by mutableStateOf(false)
    var showProgressBar by mutableStateOf(false)
    var credentialsErrorInfo by mutableStateOf("")
    var showPopupCancellazione by mutableStateOf(false)
    var showPopupSentAgain by mutableStateOf(false)
    var email by mutableStateOf("")

    //CODE VERIFICATION
    var verificationCodePage by mutableStateOf(false)
    /**
     * Kept as a raw MutableState, not a delegated property, so the same state object can be handed
     * to RegistrationFormState as its editable field while checkCodeAndDeleteAccount reads its
     * value.
     */
    private var verificationCode = mutableStateOf("")
    /**
     * Started each time a code is first sent and exposed to the form through
     * registrationFormState.
     */
    val remainTimerState = EmailRemainTimerState()

    //EMAIL
    private val emailComunicator = EmailComunicator(temporaryLoginManagerItf, retrofitMobileMgr,
        showProgressBar = {showProgressBar = it},
        setError = this::setCredentialsError, { })


    /**
     * Also passed to EmailComunicator as its error callback, so its failures appear in the same
     * field; calling it with an empty string and visible false clears the error.
     */
    private fun setCredentialsError(error: String, visible: Boolean = true) {
        credentialsError = visible
        credentialsErrorInfo = error
    }

    private fun hideCredentialsError() {
        credentialsError = false
        credentialsErrorInfo = ""
    }



    /**
     * The format check runs before the progress bar appears, and the match against the session
     * user runs after it. Either failure throws, so the popup opens only when both pass.
     * Exceptions other than the two credential types are caught without any message, and only the
     * progress bar is reset.
     */
    fun eliminaAccount() = launchIO {
        try {
            loginUtils.checkCredentials(usernameLogin, passwordLogin)
            showProgressBar = true
            //fare verifica username e password
            checkCredentialsAccuracy()
            //FARE POPUP DI CONFERMA PERCHE' CANCELLA ACCOUNT DEFINITIVAMENTE
            showPopupCancellazione = true
            hideCredentialsError()
        } catch (ce: Exception) {
            if (ce is CredentialException || ce is CredentialWrongException)
                setCredentialsError(ce.message.toString())
        }
        finally {
            showProgressBar = false
        }
    }

    //controlla se i dati immessi sono effettivamente gli effettivi dati dell'account
    private fun checkCredentialsAccuracy() {
        val candidatoLoggato = sessionUserRetriever.candidatoLoggato
        // Only the typed values are trimmed: input "mario " matches stored username "mario", but a
        // stored value with spaces never matches.
        if (candidatoLoggato.username != usernameLogin.trim() ||
            candidatoLoggato.password != passwordLogin.trim())
            throw CredentialWrongException()
    }



    /**
     * Reached from the confirmation popup, which is closed first. Logout and the stack-clearing
     * jump to login happen only for an HTTP success whose body reports applicationErrorCode 0. A
     * null body or any other code leaves the screen as it is without an error.
     */
    fun eliminaDefinitivamenteAccount() = launchIO {
        try {
            chiudiPopup()
            showProgressBar = true
            //logica di cancellazione account
            val response = retrofitMobileMgr.deleteCandidate(Login2Request(usernameLogin.trim(), passwordLogin.trim()))
            if (response.isSuccessful) {
                val deleteCandidateResponse = response.body()
                if (deleteCandidateResponse?.applicationErrorCode == 0L) {
                    //candidato eliminato con successo
                    logoutManager.eseguiLogout {
                        navigateToAndClearStack(ScreenLogin.Login.route)
                    }
                }
            }
        }
        catch (ex: Exception) {
            // Any thrown failure, such as a network error, is shown as a short connection message
            // in the credential error field.
            setCredentialsError(ErrorMessageUtils(ex).generateConnectionErrorMessageShort(true))
        }
        finally {
            showProgressBar = false
        }
    }



    fun chiudiPopup() {
        showPopupCancellazione = false
    }



    /***************************************** NUOVA GESTIONE CANCELLA ACCOUNT **************************************************************************/



    val registrationFormState
        get() = RegistrationFormState(editFieldText = verificationCode,
            isFieldError = credentialsError,
            fieldErrorInfo = credentialsErrorInfo,
            showProgressBar = showProgressBar,
            remainTimerState = remainTimerState)


    fun onAppearing() = launchIO {
        CodeUtils.traceAnyException("onAppearing") {
            // A null mail leaves email at its current value, and failures are traced instead of
            // thrown.
            sessionUserRetriever.candidatoLoggato.mail?.let { email = it }
        }
    }


    /**
     * On success the resend timer starts and the screen switches to the code entry page.
     */
    fun checkEmailAndContinue() = viewModelScope.launchIO {
        emailComunicator.checkEmailAndContinue(email, operationType = EmailOperationType.CANCELLAZIONE_ACCOUNT) {
            remainTimerState.startTimer()
            verificationCodePage = true
        }
    }



    /**
     * The result is true only if the server reports code 0 and eseguiLogout has run its callback
     * by the time it returns. Failures are logged, shown as a connection error and give false.
     */
    private suspend fun eliminaDefinitivamenteNewAccount(): Boolean {
        var procedura = false
        return try {
            chiudiPopup()
            showProgressBar = true
            val idCandidato = sessionUserRetriever.idCandidato
            //logica di cancellazione account
            val response = retrofitMobileMgr.deleteVerifiedCandidate(idCandidato)
            if (response.isSuccessful) {
                val deleteCandidateResponse = response.body()
                if (deleteCandidateResponse?.applicationErrorCode == 0L) {
                    //candidato eliminato con successo
                    logoutManager.eseguiLogout {
                        procedura = true
                    }
                }
            }
            procedura
        }
        catch (ex: Exception) {
            LogManager.e("eliminaDefinitivamenteNewAccount", ex)
            setCredentialsError(ErrorMessageUtils(ex).generateConnectionErrorMessageShort(true))
            procedura
        }
        finally {
            showProgressBar = false
        }
    }



    fun checkCodeAndDeleteAccount(gotoLogin: () -> Unit) = viewModelScope.launchIO {

        // Expected code read back from the temporary login manager; compared with the typed code
        // as an exact string, so " 1234" does not match "1234".
        val verificationCode = temporaryLoginManagerItf.getRecoverCredentials().verificationCode
        LogManager.e("checkCodeAndContinue", "emailCode: <redacted>, actualCode: <redacted>")

        if (verificationCode != this@ProprietaAccountViewModel.verificationCode.value) {
            setCredentialsError("Codice di verifica non valido", true)
            return@launchIO
        }

        // Clears any earlier error before deleting so a stale message does not stay visible during
        // the call.
        setCredentialsError("", false)

        val success = eliminaDefinitivamenteNewAccount()
        if (success) {
            // Codice verificato: elimina il candidato, dopodichè prosegui
            withContext(Dispatchers.Main) {
                gotoLogin()
            }

        }
    }


    /**
     * Same send call as the first request, but on success it only shows the sent-again popup and
     * does not restart remainTimerState.
     */
    fun onSendCodeAgain() = viewModelScope.launchIO {
        emailComunicator.checkEmailAndContinue(email,
            operationType = EmailOperationType.CANCELLAZIONE_ACCOUNT,
            navigateNext = {
                showPopupSentAgain = true
            })
    }

}
