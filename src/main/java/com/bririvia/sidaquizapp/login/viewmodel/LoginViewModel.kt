/*
 * Keeps the login screen's input, error and loading flags as Compose state and sends every login
 * path through one FirstLoginOperation. Typed credentials, social sign-in results and the
 * developer shortcut each build a FirstLoginType and call firstLogin. FirstLoginOperation reports
 * back through the error, loading and navigation callbacks passed in at construction.
 * showProgressBar works as a busy flag, so a new typed or debug login is ignored while one is
 * running. loadCredentials prefills the fields from a stored candidate or from pending
 * registration data.
 */
package com.bririvia.sidaquizapp.login.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.login.logincode.view.RecuperaCredenzialiLogic
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.login.utils.FirstLoginOperation
import com.bririvia.sidaquizapp.login.utils.FirstLoginType
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.email.EmailValidator
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast

import javax.inject.Inject

import kotlinx.coroutines.Job

/**
 * Only candidatoDao and temporaryLoginManagerItf are kept as properties; the other three
 * dependencies are only passed on to FirstLoginOperation.
 */
class LoginViewModel @Inject constructor(
    private val candidatoDao: CandidatoDao,
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    quizAppPreferences: QuizAppPreferences,
    databaseCleaner: DatabaseCleaner,
    loginUtils: LoginUtils
) : ViewModelNavigation() {

    var usernameOrEmailLogin by mutableStateOf("")
    var passwordLogin by mutableStateOf("")

    var credentialsError by mutableStateOf(false)

    // TODO showProgressBar (common) vs loadingSocial
    var showProgressBar = mutableStateOf(false)
    var credentialsErrorInfo by mutableStateOf("")

    val credenzialiLogic = RecuperaCredenzialiLogic()

    var loadingSocial by mutableStateOf(false)

    /**
     * showProgressBar is a plain MutableState rather than a delegate, so it is read and written
     * through value; setLoadingState below writes the same state.
     */
    private fun setProgressbarIndicator(value: Boolean) {
        this.showProgressBar.value = value
    }

    /**
     * Every login path shares this single instance, which can clear the progress bar, set error
     * text and navigate on its own through these callbacks.
     */
    private val firstLoginOperation = FirstLoginOperation(
        temporaryLoginManagerItf,
        quizAppPreferences,
        databaseCleaner,
        loginUtils,
        ::setCredentialsError,
        ::setLoadingState,
        ::navigateTo
    )

    private fun setLoadingState(value: Boolean) {
        this.showProgressBar.value = value
    }

    /**
     * The message is stored in every case, but insertingInfoLogin alone decides whether the error
     * flag is shown.
     */
    private fun setCredentialsError(value: String, insertingInfoLogin: Boolean) {
        this.credentialsError = insertingInfoLogin
        this.credentialsErrorInfo = value
    }

    // Utenza sviluppatore
    fun forceDebugLogin(idCandidato: Int) = launchIO {

        // The login runs only when no other typed or debug login is in progress; this path never
        // sets the bar to true and clears it again at the end.
        if (!showProgressBar.value) {
            firstLoginOperation.firstLogin(FirstLoginType.ForceDebugAccess(idCandidato))
            credenzialiLogic.dismissDebugCredenziali()
            setProgressbarIndicator(false)
        }
    }

    /**
     * loadingSocial stays true when the block returns true; only a false result clears it.
     */
    private suspend fun templateSocialLogin(codeBlock: suspend () -> Boolean) {
        loadingSocial = true
        val value = codeBlock()
        if (!value) {
            loadingSocial = false
        }
    }

    private fun socialLogin(socialData: SocialLoginData) : Job {
        return launchIO {
            templateSocialLogin {
                // The Boolean this block produces is what templateSocialLogin uses to decide
                // whether to stop the social loading state.
                WaitAtLeast(1500).catchAndThrowExceptionCode {
                    val credentials = RSCredentials(
                        credentialType = socialData.socialType.value,
                        token = socialData.token,
                        email = socialData.email
                    )

                    firstLoginOperation.firstLogin(FirstLoginType.AccountLogin(credentials))
                }
            }
        }
    }

    /**
     * Apple sets loadingSocial as soon as sign-in starts; other providers set it only once a
     * success reaches socialLogin. Failure and cancel both clear it.
     */
    val signInResult = SignInResult()
        .setOnStartSignInEvent { provider ->
            if (provider == ECredentialsType.APPLE) {
                loadingSocial = true
            }
        }
        .setOnSuccessResult { socialLoginData ->
            LogManager.d("SocialSignIn", "Login Success $socialLoginData")
            socialLogin(socialLoginData)
        }
        .setOnFailureResult {
            LogManager.e("SocialSignIn", it)
            // If the exception has no message, the fixed fallback text is shown instead.
            setCredentialsError(it.message ?: "Ops, qualcosa è andato storto!", insertingInfoLogin = true)
            loadingSocial = false
        }
        .setOnCancelResult {
            loadingSocial = false
        }

    // Pulsaznione accedi button
    fun tapButtonAccedi() = launchIO {
        if (!showProgressBar.value) {

            // The trimmed values are written back, so both the email check and the visible fields
            // use the trimmed text.
            this@LoginViewModel.usernameOrEmailLogin = this@LoginViewModel.usernameOrEmailLogin.trim()
            this@LoginViewModel.passwordLogin = this@LoginViewModel.passwordLogin.trim()

            setProgressbarIndicator(true)

            // Verifica se l'input è una email o username per maggiore info
            val isEmail = EmailValidator.isEmailValid(this@LoginViewModel.usernameOrEmailLogin)
            val credentialsObj = RSCredentials(
                credentialType = ECredentialsType.EMAIL_PASSWORD.value,
                password = this@LoginViewModel.passwordLogin,
                email = this@LoginViewModel.usernameOrEmailLogin
            )
            // Chiamo il login1 se è un email altrimenti il login2
            firstLoginOperation.firstLogin(
                if (isEmail) {
                    FirstLoginType.AccountLogin(credentialsObj)
                } else {
                    FirstLoginType.Login2(credentialsObj)
                }
            )
            // Reached only when firstLogin returns without throwing, and then for any result.
            setProgressbarIndicator(false)
        }
    }
    fun loadCredentials() = launchIO {
        if (candidatoDao.checkCandidatoExist()) {
            // The !! depends on checkCandidatoExist having just reported that a stored candidate
            // exists.
            val credentialsObj = candidatoDao.getInfoCandidato()!!
            this@LoginViewModel.usernameOrEmailLogin = credentialsObj.username
            this@LoginViewModel.passwordLogin = credentialsObj.password
        } else {
            this@LoginViewModel.usernameOrEmailLogin =
                temporaryLoginManagerItf.getRegistrationProcessData().email
            // The temporary registration data is reset right after its email is copied, so this
            // prefill happens only once.
            temporaryLoginManagerItf.resetAll()
        }
    }
}
