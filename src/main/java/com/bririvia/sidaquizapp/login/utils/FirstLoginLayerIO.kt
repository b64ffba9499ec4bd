/*
 * Runs a session's first login against the mobile manager API in four ways: username/password,
 * account login, credential joining and a forced login with no credentials. Each follows the
 * base-class sequence: prepare, check the credentials, call the server, check the result and its
 * listati, cache account info and credentials, then update the last message for the candidate id.
 * Account login and credential joining share performBaseLogin and differ only in the request sent.
 */
package com.bririvia.sidaquizapp.login.utils

import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.mobilemgrutils.models.JoinCredentialsRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.Login2Request
import com.bririvia.sidaquizapp.quizappmodelclass.Login3Request
import com.bririvia.sidaquizapp.quizappmodelclass.LoginResponse
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import retrofit2.Response
import java.io.IOException

class FirstLoginLayerIO(
    temporaryLoginManagerItf: TemporaryLoginManagerItf,
    sessionUserRetriever: SessionUserRetriever,
    retrofitMobileMgr: RetrofitMobileMgr,
    appSettingDao: AppSettingDao,
) : MobileMgrLoginLayerIO(
    temporaryLoginManagerItf,
    sessionUserRetriever,
    retrofitMobileMgr,
    appSettingDao
) {
    /**
     * The cached credentials hold only the password, with the username cached separately, and a
     * missing IDCandidato is passed on as 0.
     */
    suspend fun performLogin2(username: String, password: String): LoginResponse {
        prapareForFirstLogin()
        checkCredentials(username, password)
        val loginResult = checkFirstLoginResult(
            retrofitMobileMgr.login2(Login2Request(username, password, true))
        )
        checkListati(loginResult.listati)
        val credentials = RSCredentials(
            password = password
        )
        cacheLoginInfo(loginResult.toAccountInfo(), loginResult.listati, username, credentials)
        updateLastMessageAndLogUser(loginResult.IDCandidato ?: 0)
        return loginResult
    }

    /**
     * The server call arrives as a lambda so it runs only after preparation and the credential
     * check. A null listati becomes an empty list for both checking and caching, and the username
     * is cached as an empty string.
     */
    @Throws(IOException::class)
    private suspend fun performBaseLogin(
        rsCredentials: RSCredentials,
        restLoginCall: suspend () -> Response<AccountLoginResponse>
    ): AccountLoginResponse {
        prapareForFirstLogin()

        // Email/password logins check the password; every other credential type checks the token
        // in its place.
        if (rsCredentials.credentialType == ECredentialsType.EMAIL_PASSWORD.value)
            checkCredentials(rsCredentials.email, rsCredentials.password)
        else
            checkCredentials(rsCredentials.email, rsCredentials.token)

        val checkResult = checkAccountLoginResult(restLoginCall(), rsCredentials)
        checkListati(checkResult.listati ?: emptyList())

        cacheLoginInfo(
            accountInfo = checkResult.accountInfo,
            listati = checkResult.listati ?: emptyList(),
            username = "",
            credentials = rsCredentials
        )

        updateLastMessageAndLogUser(checkResult.accountInfo.idCandidato)

        return checkResult
    }

    @Throws(IOException::class)
    suspend fun performAccountLogin(
        accountLoginRequest: AccountLoginRequest
    ): AccountLoginResponse {
        return performBaseLogin(accountLoginRequest) {
            retrofitMobileMgr.accountLogin(accountLoginRequest)
        }
    }

    @Throws(IOException::class)
    suspend fun performJoinCredentials(
        joinCredentialsRequest: JoinCredentialsRequest
    ): AccountLoginResponse {
        return performBaseLogin(joinCredentialsRequest) {
            retrofitMobileMgr.joinCredentials(joinCredentialsRequest)
        }
    }

    /**
     * There is no credential check here, and listati are fetched and stored before the
     * synchronization, so infoListatiFromDb, read later when caching, reflects them.
     */
    suspend fun performForceLogin(): AccountSynchronizationResponse {
        prapareForFirstLogin()
        val service = ListatoService(
            sessionUserRetriever = sessionUserRetriever,
            retrofitMobileMgr = retrofitMobileMgr
        )
        service.getInfoListatiAndStore()

        // Retrofit gives a null body for unsuccessful responses, so an HTTP error also ends in
        // this exception.
        val loginResponse = retrofitMobileMgr.accountSynchronization(
            AccountSynchronizationRequest(Login3Request()),
            1, false
        ).body() ?: throw Exception("loginResult is null")

        val rsCredentials = RSCredentials()
        cacheLoginInfo(loginResponse.accountInfo, service.infoListatiFromDb, "", rsCredentials)
        updateLastMessageAndLogUser(loginResponse.accountInfo.idCandidato)

        return loginResponse
    }
}
