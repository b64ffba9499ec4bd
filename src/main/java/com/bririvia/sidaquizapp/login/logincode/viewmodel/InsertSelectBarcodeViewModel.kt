/*
 * Drives the code-login screen: it loads the stored codes and credentials once, lets the user pick
 * an existing code, or creates an account with or without the entered barcode. Account creation
 * runs on the IO dispatcher through RegisterCodeUtils, and each path is guarded by a loading flag,
 * so a repeated tap while a request runs is ignored. Success navigates to app initialization; a
 * failure becomes either an inline code error or the already-registered popup. The popup's
 * identifier is later reused by sendCredentialsToCandidate when the rescue flow reports an email
 * registered with username and password.
 */
package com.bririvia.sidaquizapp.login.logincode.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.login.logincode.utils.EmailComunicator
import com.bririvia.sidaquizapp.login.logincode.utils.RegisterCodeUtils
import com.bririvia.sidaquizapp.login.logincode.view.ResqueIdentifier
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.CodeAlreadyRegisteredEmailException
import com.bririvia.sidaquizapp.quizappmodelclass.CodeAlreadyRegisteredUsernameException
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.RegistrationCodeException
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class InsertSelectBarcodeViewModel @Inject constructor(
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val listatoDao: ListatoDao,
    private val retrofitMobileMgr: RetrofitMobileMgr,
    private val firebaseRemoteConfig: FirebaseRemoteService,
    private val quizAppPreferences: QuizAppPreferences
) : ViewModelNavigation() {

    /**
     * Holds the typed or scanned barcode; createAccountParams and the rescue flow read its text at
     * call time.
     */
    var scannerCodeState by mutableStateOf(ScannerCodeState())

    /**
     * Starts as an empty FullCredentials and is replaced by loadLoginData, so account creation
     * sends the stored credentials only after that call.
     */
    var registrationCredentials = FullCredentials()

    //Loads the login data only once
    private val loadLoginDataOnce = RunOnce()

    /**
     * Only appended to, never cleared here; the RunOnce guard in loadLoginData keeps the codes
     * from being added twice.
     */
    var codeList = mutableStateListOf<Codice>()

    var noCodePage by mutableStateOf(false)

    /**
     * Written only by setRegisterCodeError and never reset in this class, so an error stays shown
     * until the view model is recreated.
     */
    private var codeError by mutableStateOf(false)
    private var codeErrorInfo by mutableStateOf("")

    /**
     * Shared by registerCode, createAccount and the rescue flow's progress bar, so while any of
     * them runs, another tap on create account does nothing.
     */
    var loadingAccountCreationWithCode by mutableStateOf(false)
    var loadingAccountCreationWithoutCode by mutableStateOf(false)

    //Popup state
    var showCodeAlreadyRegisteredPopup by mutableStateOf(false)
    /**
     * A plain field, not Compose state; it is assigned before showCodeAlreadyRegisteredPopup
     * becomes true, so the recomposition triggered by that flag reads the new identifier.
     */
    var emailOrUsernamePopup = ResqueIdentifier()
    var showCredenzialiInviatePopup by mutableStateOf(false)

    var registrationCodelessEnabled by mutableStateOf(false)

    /**
     * Built anew on every read, so each copy holds the error values current at that moment, while
     * the callbacks stay bound to this view model's scanner state and createAccount.
     */
    val createAccountParams: RegistraCodiceParams get() {
        return RegistraCodiceParams(
            scannerCodeState.barcode,
            scannerCodeState::setBarCode,
            codeError,
            codeErrorInfo,
            scannerCodeState::openScanner,
            { createAccount() }
        )
    }

    /**
     * Reads the barcode text inside the coroutine, so it uses the value at launch time. Only a
     * RegistrationCodeException shows its message; any other failure is only logged.
     */
    private fun registerCode() {
        if (!loadingAccountCreationWithCode) {
            // The flag is set before the coroutine starts, so a second tap finds it set.
            loadingAccountCreationWithCode = true
            viewModelScope.launch(Dispatchers.IO) {
                val registrationUtils = RegisterCodeUtils(temporaryLoginManagerItf, retrofitMobileMgr,
                    quizAppPreferences = quizAppPreferences)
                try {
                    val codeValue = scannerCodeState.barcode.text
                    registrationUtils.registerCode(codeValue)
                    navigateTo(ScreenLogin.InizializzazioneApp.route)
                } catch (e: Exception) {
                    if (e is RegistrationCodeException) {
                        setRegisterCodeError(errorMessage = e.message.toString())
                    }
                    LogManager.d("ExceptionRegisterCode", e.toString())
                }
                // Reached after success or after any caught exception, which keeps the button from
                // staying locked after a failure.
                loadingAccountCreationWithCode = false
            }
        }
    }

    private fun createAccount() {
        if (!loadingAccountCreationWithCode) {
            loadingAccountCreationWithCode = true
            viewModelScope.launch(Dispatchers.IO) {
                createAccountBase(true)
                loadingAccountCreationWithCode = false
            }
        }
    }

    fun createAccountWithoutCode() {
        if (!loadingAccountCreationWithoutCode) {
            loadingAccountCreationWithoutCode = true
            viewModelScope.launch(Dispatchers.IO) {
                createAccountBase(false)
                loadingAccountCreationWithoutCode = false
            }
        }

    }

    /**
     * The flag selects the RegisterCodeUtils mode; the barcode text is passed in both modes, even
     * when creating an account without a code.
     */
    private suspend fun createAccountBase(createAccountWithCode: Boolean) {
        val registrationUtils = RegisterCodeUtils(
            temporaryLoginManagerItf, retrofitMobileMgr, createAccountWithCode,
            quizAppPreferences
        )
        try {
            LogManager.d("loadLoginData", registrationCredentials.toString())
            registrationUtils.createAccount(
                credentials = registrationCredentials,
                code = scannerCodeState.barcode.text
            )
            navigateTo(ScreenLogin.InizializzazioneApp.route)
        } catch (e: Exception) {
            // An already-registered email opens the popup with the censored email and isOldAccount
            // false; an already-registered username uses the username and isOldAccount true; a
            // RegistrationCodeException shows its own message; anything else shows a connection
            // error message.
            when (e) {
                is CodeAlreadyRegisteredEmailException -> {
                    emailOrUsernamePopup =
                        ResqueIdentifier(requeIdentifier = e.censoredEmail, isOldAccount = false)
                    showCodeAlreadyRegisteredPopup = true
                }

                is CodeAlreadyRegisteredUsernameException -> {
                    emailOrUsernamePopup =
                        ResqueIdentifier(requeIdentifier = e.username, isOldAccount = true)
                    showCodeAlreadyRegisteredPopup = true
                }

                is RegistrationCodeException -> {
                    setRegisterCodeError(errorMessage = e.message.toString())
                }

                else -> {
                    setRegisterCodeError(ErrorMessageUtils(e).generateConnectionErrorMessage())
                }
            }
            // Only a failed codeless creation sets noCodePage to false, so the user leaves the
            // no-code page; failures with a code leave it as it is.
            if (!createAccountWithCode) {
                noCodePage = false
            }
            LogManager.d("ExceptionRegisterCode", e.toString())
        }
    }

    private fun setRegisterCodeError(errorMessage: String) {
        codeError = true
        codeErrorInfo = errorMessage
    }

    /**
     * Stores the chosen code id, clears the major-update flag and loads the listato for the code's
     * kid before navigating on the main thread, so the next screen finds all three already set.
     */
    fun salvaCodiceAttivoSelezionato(codice: Codice) {
        viewModelScope.launch(Dispatchers.IO) {
            temporaryLoginManagerItf.apply {
                setCodiceAttivo(codice.IDCodice)
                setMajorUpdate(false)
                setListato(listatoDao.getListatoFromKid(codice.kid))
                withContext(Dispatchers.Main) {
                    navigateTo(ScreenLogin.InizializzazioneApp.route)
                }
            }
        }
    }

    /**
     * Revision and variant kinds share their base icon, for example REVAB gives ic_ab and NAU22
     * gives ic_nau; any kid not listed falls back to no_image.
     */
    fun getImageByKid(eKid: EKid) : Int {
        return when (eKid){
            EKid.AB, EKid.REVAB -> R.drawable.ic_ab
            EKid.SUP, EKid.REVSUP -> R.drawable.ic_sup
            EKid.ADR -> R.drawable.ic_adr
            EKid.AM, EKid.REVAM -> R.drawable.ic_am
            EKid.APC -> R.drawable.ic_apc
            EKid.CQC, EKid.REVCQC, EKid.CQC22 -> R.drawable.ic_cqc
            EKid.NAU, EKid.NAUGENOVA, EKid.NAU22 -> R.drawable.ic_nau
            EKid.KB -> R.drawable.ic_kb
            else -> R.drawable.no_image
        }
    }

    /**
     * Repeated calls, for example from recomposition, run the body only the first time, so the
     * remote-config flag is read once and the codes are added once.
     */
    fun loadLoginData() {
        loadLoginDataOnce.call {
            registrationCodelessEnabled = firebaseRemoteConfig.isRegistrationCodelessEnable()
            codeList.addAll(temporaryLoginManagerItf.codici)
            val fullCredentials = temporaryLoginManagerItf.credentials
            LogManager.d("loadLoginData", fullCredentials.toString())
            registrationCredentials = fullCredentials
        }
    }

    /**
     * The rescue progress uses the same loading flag as code creation. Errors go to the inline
     * code error, with the second argument ignored, and an already-registered email is ignored. An
     * email registered with a username and password leads to sendCredentialsToCandidate.
     */
    fun resquePassword(gotoResquePassword: () -> Unit): Job = launchIO {
        EmailComunicator(
            temporaryLoginManagerItf = temporaryLoginManagerItf,
            retrofitMobileMgr = retrofitMobileMgr,
            showProgressBar = { loadingAccountCreationWithCode = it },
            setError = { errorMessage: String, _: Boolean -> setRegisterCodeError(errorMessage) },
            onAlreadyRegisteredEmail = { },
            onEmailRegisteredWithUserpass = { sendCredentialsToCandidate() }
        ).resquePasswordByQuizAppCode(scannerCodeState.barcode.text, gotoResquePassword)
    }

    /**
     * Clears the temporary login state and stores credentials built only from the popup's
     * identifier, then swaps the already-registered popup for the credentials-sent one.
     */
    private fun sendCredentialsToCandidate()  {
        temporaryLoginManagerItf.apply {
            resetAll()
            setCredentials(
                FullCredentials(emailOrUsernamePopup.requeIdentifier))
            showCodeAlreadyRegisteredPopup = false
            showCredenzialiInviatePopup = true
        }
    }
}
