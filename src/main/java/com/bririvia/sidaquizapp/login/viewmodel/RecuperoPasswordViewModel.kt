/*
 * Runs the password-recovery screen. It holds Compose state for the typed username or e-mail, the
 * scanned quiz code, the error flags, the progress bar and the popups, and starts each recovery
 * attempt through launchIO on viewModelScope. Every attempt first clears the temporary login data
 * and the old errors, then picks a route: a scanned code first, then a valid e-mail, otherwise a
 * username. The code and e-mail routes go to EmailComunicator, which reports back through lambdas
 * that toggle the progress bar, set errors, store credentials and open the domain-suggestion
 * popup. The username route calls the recovery endpoint directly and reads the GenericResponse it
 * returns.
 */
package com.bririvia.sidaquizapp.login.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.login.logincode.utils.EmailComunicator
import com.bririvia.sidaquizapp.login.logincode.viewmodel.ScannerCodeState
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.sociallogin.model.SuggestedDomainPopupState
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.quizappmodelclass.CredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.GenericResponse
import com.bririvia.sidaquizapp.quizappmodelclass.RecuperaPasswordException
import com.bririvia.sidaquizapp.quizappmodelclass.RecuperaPasswordRequest
import com.bririvia.sidaquizapp.quizappmodelclass.SuggestedDomainException
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.email.EmailValidator
import com.bririvia.sidaquizapp.shared.logger.LogManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import retrofit2.Response

@HiltViewModel
class RecuperoPasswordViewModel @Inject constructor (
       private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
       private val retrofitMobileMgr: RetrofitMobileMgr
) : ViewModel(){

    /**
     * Message carried by the CredentialException thrown when the field is empty, and shown as the
     * error text.
     */
    private val checkFormField =
        "Inserire username o password per continuare"
    /**
     * Plain MutableState read and written through .value; setBarCode empties it when a code is
     * entered.
     */
    var usernameOrEmail = mutableStateOf("")
    var scannerCodeState by mutableStateOf(ScannerCodeState())
    var showPopup by mutableStateOf(false)
    var isCredentialsError by mutableStateOf(false)
    /**
     * Read outside this class only through createAccountParams.
     */
    private var isQuizCodeError by mutableStateOf(false)
    var credentialsErrorInfo by mutableStateOf("")
    var showProgressBar by mutableStateOf(false)
    val suggestedDomainPopupState = SuggestedDomainPopupState()
    
    /**
     * The getter builds new params on every read, so they carry the current barcode and quiz-code
     * error flag.
     */
    val createAccountParams: RegistraCodiceParams get() {
        return RegistraCodiceParams(
            scannerCodeState._barcode.value,
            this::setBarCode,
            isQuizCodeError,
            "",
            scannerCodeState::openScanner,
            { })
    }

    /**
     * Clearing the typed text keeps only one input filled, since getRecoverType checks the code
     * first.
     */
    internal fun setBarCode(_bar: TextFieldValue) {
        scannerCodeState.setBarCode(_bar)
        if (usernameOrEmail.value.isNotEmpty())
            usernameOrEmail.value = ""
    }

    private fun checkCredenzialiRecuperoPassword() {
        if (usernameOrEmail.value.isEmpty())
            throw CredentialException(checkFormField)
    }
    
    // A scanned quiz code takes precedence over the typed username or e-mail
    private fun getRecoverType() : ERecoverType =
        when {
            scannerCodeState.barCode.isNotEmpty() -> ERecoverType.QUIZCODE
            EmailValidator.isEmailValid(usernameOrEmail.value) -> ERecoverType.EMAIL
            else -> ERecoverType.USERNAME
        }
    
    fun recuperoPassword(
        emailOperationType: EmailOperationType,
        gotoChangePassword: () -> Unit,
        suggestDomain: Boolean = true) {
        viewModelScope.launchIO {
            clearProcedure()
            val type = getRecoverType()
            doRecuperoPassword(type, gotoChangePassword, emailOperationType, suggestDomain)
        }
    }
    
    private suspend fun doRecuperoPassword(
        recoverType: ERecoverType,
        gotoChangePassword: () -> Unit,
        emailOperationType: EmailOperationType,
        suggestDomain: Boolean){
        val comunicator = emailComunicator(recoverType, suggestDomain)
        when(recoverType)    {
            ERecoverType.USERNAME -> passwordRetriever()
            ERecoverType.QUIZCODE -> comunicator.resquePasswordByQuizAppCode(
                scannerCodeState.barCode, gotoChangePassword)
            ERecoverType.EMAIL -> comunicator.checkEmailAndContinue(
                usernameOrEmail.value, emailOperationType, gotoChangePassword)
        }
    }
    
    private fun emailComunicator(
        recoverType: ERecoverType, 
        suggestDomain: Boolean
    ) = EmailComunicator(
        temporaryLoginManagerItf, 
        retrofitMobileMgr,
        { value -> showProgressBar = value},
        { errorMsg, showError ->
            setRegistrationError(recoverType == ERecoverType.QUIZCODE, 
                errorMsg, showError) },
        { },
        { sendCredentialsToCandidate() },
        if (suggestDomain) onEmailSuggestedException(recoverType) else null
    )  
    
    /**
     * Returns a handler that records the route and fills the e-mail list before showing the popup.
     */
    private fun onEmailSuggestedException(recoverType: ERecoverType) : ((SuggestedDomainException) -> Unit) = {
        suggestedDomainPopupState.recoverType = recoverType
        suggestedDomainPopupState.setEmailList(it)
        suggestedDomainPopupState.showPopup = true
    }

    private suspend fun passwordRetriever() {
        // While the progress bar is showing, a second call returns at once, so requests never
        // overlap.
        if (showProgressBar)
            return
        showProgressBar = true
        try {
            // Throws CredentialException on empty input, which the catch below turns into a
            // message.
            checkCredenzialiRecuperoPassword()
            val recuperoPasswordResult =
                retrofitMobileMgr.recuperaPassword(
                    RecuperaPasswordRequest(usernameOrEmail.value, "")
                )
            checkRecuperoPasswordResult(recuperoPasswordResult)
            showPopup = true
        } catch (e: Exception) {
            // Only CredentialException and RecuperaPasswordException messages reach the user; any
            // other exception shows the generic text.
            setRegistrationError(false,
                if (e is CredentialException || e is RecuperaPasswordException)
                    e.message.toString()
                else "Ops, qualcosa è andato storto!",
                true)
            LogManager.d("Recupero Exc", e.toString())
        }
        // Reached after both success and a caught failure, so the bar is hidden either way.
        showProgressBar = false
    }

    /**
     * HTTP success with errorCode 0 passes, and a non-zero errorCode throws the first report text.
     * On HTTP failure, Gson parses the error body as a GenericResponse. If the error body is null,
     * nothing is thrown and the caller shows the success popup.
     */
    private fun checkRecuperoPasswordResult(recuperoPasswordResult: Response<GenericResponse>) {
        if (recuperoPasswordResult.isSuccessful) {
            if (recuperoPasswordResult.body()?.errorCode != 0)
                throw RecuperaPasswordException(
                    recuperoPasswordResult.body()!!.report[0].testo ?: "Ops, qualcosa è andato storto!"
                )
        } else
            recuperoPasswordResult.errorBody()?.let {
                throw RecuperaPasswordException(
                    Gson().fromJson(it.string(), GenericResponse::class.java)
                        .report[0].testo ?: "Ops, qualcosa è andato storto!"
                )
            }
    }

    /**
     * The message field is shared by both routes; only the flag it sets depends on recoverByCode.
     */
    private fun setRegistrationError(
        recoverByCode: Boolean,
        errorMessage: String,
        isErrorEnabled: Boolean) {
        credentialsErrorInfo = errorMessage
        if (recoverByCode) isQuizCodeError = isErrorEnabled
        else isCredentialsError = isErrorEnabled
    }

    private fun clearProcedure() {
        temporaryLoginManagerItf.resetAll()
        credentialsErrorInfo = ""
        isQuizCodeError = false
        isCredentialsError = false
        // Trimmed in place, so the field also shows the trimmed value.
        usernameOrEmail.value = usernameOrEmail.value.trim()
    }

    private fun sendCredentialsToCandidate() {
        // Clears the old data, stores the typed value as the credentials, then opens the popup.
        temporaryLoginManagerItf.resetAll()
        temporaryLoginManagerItf.setCredentials(FullCredentials(usernameOrEmail.value))
        showPopup = true
    }
    
    /**
     * Called from the suggestion popup. It drops the scanned code so QUIZCODE is not chosen, puts
     * the chosen address in the field, closes the popup and reruns recovery as CAMBIO_PASSWORD
     * with suggestions turned off.
     */
    fun recoverPasswordAndCloseSuggestedPopup(email: String, goToChangePassword: () -> Unit){
        scannerCodeState = ScannerCodeState()
        usernameOrEmail.value = email
        suggestedDomainPopupState.closePopup()
        recuperoPassword(
            EmailOperationType.CAMBIO_PASSWORD,
            goToChangePassword,
            suggestDomain = false)
    }
}
