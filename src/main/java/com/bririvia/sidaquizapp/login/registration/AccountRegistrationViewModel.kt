/*
 * Drives the email, verification-code and password steps of registration and password change,
 * keeping each field, error message, progress flag and popup as Compose state and running network
 * checks on the IO dispatcher. Email checks go through EmailComunicator, which reports back
 * through the progress, error, already-registered and suggested-domain callbacks given at
 * construction. Social sign-in results arrive through SignInResult and either return to the login
 * screen or feed FirstLoginOperation. onAppearing has to run before checkCodeAndContinue, because
 * it loads the server's verification code that the typed code is compared with.
 */
package com.bririvia.sidaquizapp.login.registration

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.login.logincode.utils.EmailComunicator
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.registration.view.RegistrationFormState
import com.bririvia.sidaquizapp.login.sociallogin.model.AlreadyRegisteredWithState
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.login.sociallogin.model.SuggestedDomainPopupState
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.login.utils.CredentialTypeList
import com.bririvia.sidaquizapp.login.utils.FirstLoginOperation
import com.bririvia.sidaquizapp.login.utils.FirstLoginType
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.mobilemgrutils.models.PasswordResetRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.PasswordValidationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.EmailAlreadyRegisteredException
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult
import com.bririvia.sidaquizapp.quizappmodelclass.SuggestedDomainException
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class AccountRegistrationViewModel @Inject constructor(
    internal val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    internal val retrofitMobileMgr: RetrofitMobileMgr,
    quizAppPreferences: QuizAppPreferences,
    loginUtils: LoginUtils,
    databaseCleaner: DatabaseCleaner
) : ViewModelNavigation() {

    //Variables
    var email = mutableStateOf("")
    var password = mutableStateOf("")
    private var verificationCode = mutableStateOf("")
    /**
     * Plain String rather than state, since no UI shows it; it is filled only by onAppearing and
     * afterRetrySendCode from the temporary credentials.
     */
    private var verificationCodeByServer: String = ""
    var credentialsError by mutableStateOf(false)
    var credentialsErrorInfo by mutableStateOf("")
    var showProgressBar by mutableStateOf(false)
    var loadingSocial by mutableStateOf(false)
    val alreadyRegisteredWithState = AlreadyRegisteredWithState()
    val suggestedDomainPopupState = SuggestedDomainPopupState()
    var showPopupSentAgain by mutableStateOf(false)
    /**
     * Started from onAppearing and handed to the form through getRegistrationFormState.
     */
    val remainTimerState = EmailRemainTimerState()

    private val runOnce = RunOnce()
    /**
     * Progress and errors land on this ViewModel's own state, and the suggested-domain handler set
     * here can be swapped per call by checkEmailAndContinue.
     */
    private val emailComunicator = EmailComunicator(
        temporaryLoginManagerItf, retrofitMobileMgr,
        { showProgressBar = it },
        ::setErrorOperation,
        ::onAlreadyRegisteredEmail,
        onEmailSuggestedException = ::onEmailSuggestedException
    )
    /**
     * Start sets loadingSocial only for APPLE; failure shows the exception message (or a generic
     * Italian one) as an error, and both failure and cancel clear loadingSocial.
     */
    val signInResult = SignInResult()
        .setOnStartSignInEvent {
            if (it == ECredentialsType.APPLE) {
                loadingSocial = true
            }
        }
        .setOnSuccessResult { socialLoginData ->
            LogManager.d("SocialSignIn", "Login Success ${socialLoginData.socialType}")
            // An EMAIL_PASSWORD result sends the user to plain login: the current email is saved
            // first so the login screen can use it, then the back stack is cleared.
            if (socialLoginData.socialType == ECredentialsType.EMAIL_PASSWORD) {
                temporaryLoginManagerItf.setRegistrationEmail(email.value)
                navigateToAndClearStack(ScreenLogin.Login.route)
                return@setOnSuccessResult
            }
            socialRegistration(socialLoginData)
        }
        .setOnFailureResult {
            LogManager.e("SocialSignIn", it)
            setErrorOperation(it.message ?: "Ops, qualcosa è andato storto!", true)
            loadingSocial = false
        }
        .setOnCancelResult {
            loadingSocial = false
        }
    /**
     * Shares this ViewModel's error setter, progress flag and navigateTo, so a first login reports
     * and navigates through the same state as the form.
     */
    internal val firstLoginOperation = FirstLoginOperation(
        temporaryLoginManagerItf,
        quizAppPreferences,
        databaseCleaner,
        loginUtils,
        ::setErrorOperation,
        { showProgressBar = it },
        ::navigateTo
    )
    /**
     * The first-login call runs inside WaitAtLeast(1500).catchAndThrowExceptionCode, and the
     * Boolean it yields tells templateSocialLogin whether to keep the social spinner on.
     */
    private fun socialRegistration(socialData: SocialLoginData) = viewModelScope.launchIO {
        templateSocialLogin {
            WaitAtLeast(1500).catchAndThrowExceptionCode {
                val credentials = RSCredentials(
                    socialData.socialType.value, socialData.token, socialData.email
                )
                firstLoginOperation.firstLogin(FirstLoginType.AccountLogin(credentials))
            }
        }
    }

    //Functions
    fun onAppearing(operationType: EmailOperationType) {
        // The load sits inside runOnce.call; registration reads credentials and every other
        // operation reads the recover credentials, as chosen by getCredentials.
        runOnce.call {
            val credentials = getCredentials(operationType)
            email.value = credentials.email
            password.value = credentials.password
            verificationCodeByServer = credentials.verificationCode
            remainTimerState.startTimer()
            LogManager.d("validationCode", "onAppearing ${credentials.email}")
        }
    }
    /**
     * Passing suggestDomain = false sets the suggested-domain handler to null, so a domain the
     * user has already corrected is not suggested again; the Job is returned so onContinueWith can
     * join it.
     */
    fun checkEmailAndContinue(emailOperationType: EmailOperationType, onContinueClick: () -> Unit, suggestDomain: Boolean = true) = viewModelScope.launchIO {
        emailComunicator.setOnEmailSuggestedException(
            if (suggestDomain)
                ::onEmailSuggestedException else null
        )
        emailComunicator.checkEmailAndContinue(email.value, emailOperationType, navigateNext = onContinueClick)
    }

    private fun getCredentials(operationType: EmailOperationType): FullCredentials =
        if (operationType == EmailOperationType.REGISTRAZIONE)
            temporaryLoginManagerItf.credentials
        else
            temporaryLoginManagerItf.getRecoverCredentials()
    /**
     * Accounts are ordered social-first for the popup, and the domain popup is closed so only one
     * popup shows.
     */
    internal fun onAlreadyRegisteredEmail(ex: EmailAlreadyRegisteredException) {
        val credentialsTypeList = CredentialTypeList(ex.credentialTypeList)
        alreadyRegisteredWithState.credentialsTypeList = credentialsTypeList.orderBySocialFirst()
        alreadyRegisteredWithState.showPopup = true
        suggestedDomainPopupState.closePopup()
    }
    internal fun onEmailSuggestedException(ex: SuggestedDomainException) {
        suggestedDomainPopupState.setEmailList(ex)
        suggestedDomainPopupState.showPopup = true
    }
    /**
     * e.message is nullable, so toString() turns a missing message into the text "null" before
     * ErrorMessageUtils builds the connection message.
     */
    internal fun logGenericsException(e: Exception) {
        setErrorOperation(
            ErrorMessageUtils(e).generateConnectionErrorMessage(e.message.toString()),
            true
        )
    }
    /**
     * Both fields are Compose state; calling with ("", false) is how every success path clears a
     * previous error.
     */
    internal fun setErrorOperation(messageError: String, isErrorEnabled: Boolean) {
        credentialsErrorInfo = messageError
        credentialsError = isErrorEnabled
    }
    fun checkCodeAndContinue(onContinueClick: () -> Unit) {
        // Exact string match, so "1234" against "1234 " fails and shows the invalid-code error
        // without calling onContinueClick.
        if (verificationCodeByServer == verificationCode.value) {
            setErrorOperation("", false)
            onContinueClick()
        } else {
            setErrorOperation("Codice di verifica non valido", true)
        }
    }
    /**
     * CAMBIO_PASSWORD sends email and password to passwordReset, any other operation sends only
     * the password to passwordValidation. Network failures, parse failures and the exception
     * thrown by checkRetrofitResponseByOperation all end in logGenericsException, so
     * onContinueClick runs only after a passing response.
     */
    fun checkPasswordAndContinue(emailOperationType: EmailOperationType, onContinueClick: () -> Unit) = viewModelScope.launchIO {
        try {
            val retrofitResponse = if(emailOperationType == EmailOperationType.CAMBIO_PASSWORD)
                retrofitMobileMgr.passwordReset(PasswordResetRequest(email.value, password.value))
            else
                retrofitMobileMgr.passwordValidation(PasswordValidationRequest(password.value))
            checkRetrofitResponseByOperation(emailOperationType, retrofitResponse)
            setErrorOperation("", false)
            // Writes to the temporary store and the continue callback run on the Main dispatcher.
            withContext(Dispatchers.Main) {
                // Only non-registration operations store the email here; the password is stored
                // for every operation.
                if (emailOperationType != EmailOperationType.REGISTRAZIONE) {
                    temporaryLoginManagerItf.setRegistrationEmail(email.value)
                }
                temporaryLoginManagerItf.setRegistrationPassword(password.value)
                onContinueClick()
            }
        } catch (e: Exception) {
            logGenericsException(e)
        }
    }
    /**
     * A non-2xx response has its error body read once and parsed with Gson into RSResult, while a
     * 2xx response uses its body directly. For example, a 400 whose parsed result reports failure
     * with no first message, during CAMBIO_PASSWORD, throws the password-change fallback text.
     */
    internal fun checkRetrofitResponseByOperation(emailOperationType: EmailOperationType, retrofitResponse: Response<RSResult>) {
        val errorBody = if (!retrofitResponse.isSuccessful) retrofitResponse.errorBody() else null
        val errorString = errorBody?.string()
        val rsResponse: RSResult = if (errorString != null)
            Gson().fromJson(errorString, RSResult::class.java)
        else
            retrofitResponse.body()!!
        if (rsResponse.isCallFailed()) {
            throw Exception(
                rsResponse.getFirstMessage()
                    ?: if (emailOperationType == EmailOperationType.CAMBIO_PASSWORD) "Si è verificato un problema con il cambio della password"
                    else "Si è verificato un problema con la validazione della password"
            )
        }
    }
    /**
     * The spinner goes on before the block and is cleared only when the block returns false; a
     * true result leaves it on.
     */
    private suspend fun templateSocialLogin(codeBlock: suspend () -> Boolean) {
        loadingSocial = true
        val result = codeBlock()
        if (!result) loadingSocial = false
    }
    fun afterRetrySendCode(operationType: EmailOperationType) {
        showPopupSentAgain = true
        // After a resend the code is re-read from the store matching the operation, so later
        // comparisons use the latest value.
        verificationCodeByServer = getCredentials(operationType).verificationCode
    }
    /**
     * Both the registration and the recover email are cleared before popping back, whichever flow
     * the screen served.
     */
    fun popbackAndRetry(onPopback: () -> Unit) {
        temporaryLoginManagerItf.setRegistrationEmail("")
        temporaryLoginManagerItf.setRecoverEmail("")
        onPopback.invoke()
    }
    fun onContinueWith(
        correctedEmail: String,
        operationType: EmailOperationType,
        onContinueClick: () -> Unit
    ) {
        // The corrected email goes into the store matching the operation and into the field, then
        // the check reruns without domain suggestion; on success the popup closes before
        // onContinueClick.
        viewModelScope.launchIO {
            if (operationType == EmailOperationType.REGISTRAZIONE)
                temporaryLoginManagerItf.setRegistrationEmail(correctedEmail)
            else
                temporaryLoginManagerItf.setRecoverEmail(correctedEmail)
            this@AccountRegistrationViewModel.email.value = correctedEmail
            checkEmailAndContinue(operationType, {
                suggestedDomainPopupState.closePopup()
                onContinueClick()
            }, false).join()
        }
    }
    /**
     * Chooses which MutableState the single edit field binds to for each step; the error and
     * progress values are read at call time, so calling this during composition subscribes the
     * form to them.
     */
    fun getRegistrationFormState(registrationState: ERegistrationState) = RegistrationFormState(
        editFieldText = when(registrationState) {
            ERegistrationState.EMAIL_AVAILABLE -> email
            ERegistrationState.CODE_VALIDATION -> verificationCode
            ERegistrationState.PASSWORD_VERIFICATION -> password
        },
        isFieldError = credentialsError,
        fieldErrorInfo = credentialsErrorInfo,
        showProgressBar = showProgressBar,
        remainTimerState = remainTimerState
    )
}
