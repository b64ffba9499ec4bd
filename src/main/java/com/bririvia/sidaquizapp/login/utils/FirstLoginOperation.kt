/*
 * Performs a user's first login through one of four request kinds, saves the returned privileged
 * token and running host in preferences, and then routes to a login screen based on how many valid
 * codes came back. firstLogin first clears sheet data, then dispatches on the FirstLoginType
 * variant. It turns known exceptions into a retry with another variant, a jump to code entry, or
 * an error message sent through the setOperationError callback. Screen changes and UI state go
 * back to the caller only through the constructor's callbacks.
 */
package com.bririvia.sidaquizapp.login.utils

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.JoinCredentialsRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.SgcRunningHost
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.quizappmodelclass.CredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.ErrorCredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.LoginException
import com.bririvia.sidaquizapp.quizappmodelclass.SocialAlreadyRegisteredException
import com.bririvia.sidaquizapp.quizappmodelclass.SocialNotRegisteredException
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstLoginOperation(
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val quizAppPreferences: QuizAppPreferences,
    private val databaseCleaner: DatabaseCleaner,
    private val loginUtils: LoginUtils,
    private val setOperationError: (String, Boolean) -> Unit,
    private val setLoadingState: (Boolean) -> Unit,
    internal val navigateTo: (String) -> Unit,
) {
    /**
     * Returns true only when this call's own branch finishes without an exception. Retries call
     * this function again and discard its result, and every nesting level calls
     * setLoadingState(false) once on its way out.
     */
    suspend fun firstLogin(firstLoginType: FirstLoginType): Boolean {
        val full_credentials = firstLoginType.credentials
        var success = false
        try {
            // Runs before any network call, so sheet data is already cleared even when the login
            // that follows fails.
            databaseCleaner.cleanDbSheetData()
            val listaCodici = when (firstLoginType) {
                is FirstLoginType.Login2 -> {
                    val login2Response =
                        loginUtils.login2(full_credentials.email, full_credentials.password)
                    // salvo il token di accesso privilegiato
                    if (login2Response.mobileMgrToken.isNotEmpty()) {
                        quizAppPreferences.saveAuthTokenMobileMgr(login2Response.mobileMgrToken)
                    }
                    // A null host falls back to SgcRunningHost.DEV.
                    quizAppPreferences.setSgcRunningHost(
                        login2Response.sgcHost ?: SgcRunningHost.DEV
                    )
                    login2Response.ListaCodici
                }

                is FirstLoginType.JoinCredentials -> {
                    val joinCredentialsRequest = JoinCredentialsRequest(
                        idCandidato = firstLoginType.idCandidato,
                        richiediListati = true,
                        rsCredentials = full_credentials
                    )
                    val loginJoinCredentialsResponse =
                        loginUtils.joinCredentials(joinCredentialsRequest = joinCredentialsRequest)
                    // salvo il token di accesso privilegiato
                    if (loginJoinCredentialsResponse.mobileMgrToken.isNotEmpty()) {
                        quizAppPreferences.saveAuthTokenMobileMgr(loginJoinCredentialsResponse.mobileMgrToken)
                    }
                    quizAppPreferences.setSgcRunningHost(
                        loginJoinCredentialsResponse.accountInfo.sgcHost ?: SgcRunningHost.DEV
                    )
                    loginJoinCredentialsResponse.accountInfo.listaCodici
                }

                is FirstLoginType.AccountLogin -> {
                    val accountLoginRequest = AccountLoginRequest(
                        richiediListati = true,
                        rsCredentials = full_credentials
                    )
                    val accountLoginResponse =
                        loginUtils.accountLogin(accountLoginRequest = accountLoginRequest)
                    // salvo il token di accesso privilegiato
                    if (accountLoginResponse.mobileMgrToken.isNotEmpty()) {
                        quizAppPreferences.saveAuthTokenMobileMgr(accountLoginResponse.mobileMgrToken)
                    }
                    quizAppPreferences.setSgcRunningHost(
                        accountLoginResponse.accountInfo.sgcHost ?: SgcRunningHost.DEV
                    )
                    accountLoginResponse.accountInfo.listaCodici
                }

                is FirstLoginType.ForceDebugAccess -> {
                    val loginForceAccessResponse = loginUtils.forceLogin(
                        idCandidato = firstLoginType.idCandidato,
                    )
                    loginForceAccessResponse.accountInfo.listaCodici
                }
            }
            // Set before navigation, so an exception thrown from openNextPage still leaves the
            // result true.
            success = true
            // Only codes passing isCodiceValid are counted: three codes with two valid gives 2,
            // which opens the code selection screen.
            openNextPage(listaCodici.count { it.isCodiceValid() })
        } catch (ex: SocialNotRegisteredException) {
            socialNotRegisteredCase(ex)
        } catch (alreadyRegException: SocialAlreadyRegisteredException) {
            // Retries as JoinCredentials with the candidate id carried by the exception and the
            // same credentials.
            firstLogin(
                firstLoginType = FirstLoginType.JoinCredentials(
                    idCandidato = alreadyRegException.idCandidato,
                    credentials = full_credentials,
                )
            )
        } catch (ex: ErrorCredentialException) {
            // Only an AccountLogin whose trimmed email has at most 12 characters is retried as
            // Login2. A Login2 that fails the same way is reported rather than retried, so this
            // cannot loop.
            if (firstLoginType is FirstLoginType.AccountLogin && isEmailPossibleUsername(full_credentials.email)) {
                firstLogin(FirstLoginType.Login2(full_credentials))
            } else {
                logGenericsException(ex)
            }
        } catch (ex: Exception) {
            logGenericsException(ex)
        }
        setLoadingState(false)
        return success
    }

    /**
     * Switches to the main dispatcher before calling navigateTo.
     */
    private suspend fun openNextPage(numberOfCodes: Int) {
        withContext(Dispatchers.Main) {
            // Zero or one valid code leads to app initialisation: a single valid code goes there,
            // while two or more need a choice on the selection screen.
            if (numberOfCodes == 0 || numberOfCodes == 1) {
                navigateTo(ScreenLogin.InizializzazioneApp.route)
            } else {
                navigateTo(ScreenLogin.SelezioneCodice.route)
            }
        }
    }

    /**
     * Keeps the credentials carried by the exception for the code entry screen. It runs in the
     * caller's context, unlike openNextPage.
     */
    private fun socialNotRegisteredCase(notRegistered: SocialNotRegisteredException) {
        temporaryLoginManagerItf.setCredentials(FullCredentials(notRegistered.rsCredentials))
        navigateTo(ScreenLogin.InserimentoCodice.route)
    }

    private fun logGenericsException(ex: Exception) {
        // Credential and login exceptions show their own message, where a null message becomes the
        // text "null". Every other exception gets a short connection error message.
        val errorMessage = when (ex) {
            is CredentialException, is LoginException, is ErrorCredentialException -> ex.message.toString()
            else -> ErrorMessageUtils(ex).generateConnectionErrorMessageShort(true)
        }
        LogManager.d("Errore", ex.toString())
        setOperationError(
            errorMessage,
            true,
        )

    }

    private fun isEmailPossibleUsername(email: String): Boolean {
        val cleanEmail = email.trim()
        if (cleanEmail.length > MAX_USERNAME_LENGTH) return false
        return true
    }

    companion object {
        private const val MAX_USERNAME_LENGTH = 12
    }
}
