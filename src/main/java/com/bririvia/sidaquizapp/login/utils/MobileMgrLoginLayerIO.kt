package com.bririvia.sidaquizapp.login.utils

import com.google.gson.Gson
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountInfo
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.MobileMgrResult
import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.CredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListato
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListatoGet
import com.bririvia.sidaquizapp.quizappmodelclass.ListatiNotFoundException
import com.bririvia.sidaquizapp.quizappmodelclass.LoginException
import com.bririvia.sidaquizapp.quizappmodelclass.LoginResponse
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import retrofit2.Response

/**
 * Base for login flows that validates server login replies, turns failures into exceptions and
 * writes the logged-in account into the temporary login store. Subclasses call the protected steps
 * in sequence: prepare, check the reply, check and store the listings, cache the account data,
 * then seed the message time and log the user.
 */
abstract class MobileMgrLoginLayerIO(
    protected val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    protected val sessionUserRetriever: SessionUserRetriever,
    protected val retrofitMobileMgr: RetrofitMobileMgr,
    protected val appSettingDao: AppSettingDao,
) {
    /**
     * Ends the current session user and invalidates BookCache before a first login.
     */
    protected fun prapareForFirstLogin() {
        sessionUserRetriever.logout()
        BookCache.invalidate()
    }

    /**
     * Returns the body only when the HTTP call succeeded and errorCode is 0; every other case
     * throws LoginException with a server text or the generic Italian message.
     */
    protected fun checkFirstLoginResult(loginResult: Response<LoginResponse>): LoginResponse {
        if (!loginResult.isSuccessful) {
            val errorBodyString = loginResult.errorBody()?.string()
            // The error body is parsed as a LoginResponse and its first report text is used; a
            // missing body or a null text both fall back to the generic message.
            val errorString =
                errorBodyString?.let {
                    Gson().fromJson(errorBodyString, LoginResponse::class.java).result.report[0].testo
                } ?: "Ops, qualcosa è andato storto!"
            throw LoginException(errorString)
        } else {
            // A successful HTTP status with no body is treated as a state error, not a login
            // error.
            val mobileMgrLoginResponse = loginResult.body() ?: throw IllegalStateException("Response body cannot be null")
            if (mobileMgrLoginResponse.result.errorCode != 0) {
                val errorString = mobileMgrLoginResponse.result.report[0].testo ?: "Ops, qualcosa è andato storto!"
                throw LoginException(errorString)
            }
            return mobileMgrLoginResponse
        }
    }

    /**
     * Unlike the first-login check, the decision rests on result.isCallSucceed, and the thrown
     * exception is built from the credentials together with the response.
     */
    protected fun checkAccountLoginResult(
        loginResult: Response<AccountLoginResponse>,
        rsCredentials: RSCredentials,
    ): AccountLoginResponse {
        // On HTTP failure, the error body is read once here, because the body stream can only be
        // consumed once.
        val errorBodyString =
            if (!loginResult.isSuccessful) {
                loginResult.errorBody()?.string()
            } else {
                null
            }
        // A failed call is parsed from its error body, so server-side failures reach the
        // isCallSucceed check below; a successful call, or a failed one without an error body,
        // uses body().
        val accountLoginResponse =
            errorBodyString?.let {
                Gson().fromJson(errorBodyString, AccountLoginResponse::class.java)
            } ?: loginResult.body()!!
        LogManager.d("checkAccountLoginResult", "loginResult: $loginResult")
        if (!accountLoginResponse.result.isCallSucceed) {
            throw MobileMgrResult
                .fromAccountLoginResponse(rsCredentials, accountLoginResponse)
                .exception
        } else {
            return accountLoginResponse
        }
    }

    /**
     * Rejects empty fields only; blank strings such as a single space pass.
     */
    fun checkCredentials(
        username: String,
        password: String,
    ) {
        if (username.isEmpty() || password.isEmpty()) {
            throw CredentialException("Inserire username e password")
        }
    }

    /**
     * An empty list throws ListatiNotFoundException before anything is written to the database.
     */
    protected fun checkListati(listati: List<InfoListatoGet>) {
        if (listati.isEmpty()) {
            throw ListatiNotFoundException()
        }
        ListatoService(
            sessionUserRetriever = sessionUserRetriever,
            retrofitMobileMgr = retrofitMobileMgr,
        ).insertListatiInDb(listati)
    }

    /**
     * Returns null when listId is null or kid is 0; otherwise it returns the first entry whose
     * listId matches, so kid is only a guard and is not used for matching.
     */
    private fun getListatoByInfo(
        listati: List<InfoListatoGet>,
        infoListato: InfoListato,
    ): InfoListatoGet? {
        val listato =
            if (infoListato.listId == null || infoListato.kid == 0) {
                null
            } else {
                listati.find { it.listId == infoListato.listId }
            }
        return listato
    }

    private fun getListatobyKid(
        listati: List<InfoListatoGet>,
        kid: Int,
    ): InfoListatoGet? {
        return listati.find { it.kid == kid }
    }

    private fun getKidIdByListato(
        listati: List<InfoListatoGet>,
        infoListato: InfoListato,
    ): Int? {
        val listato = getListatoByInfo(listati, infoListato)
        return listato?.kid
    }

    /**
     * Stores the candidate, credentials and valid codes, then picks the active code and listing
     * from how many valid codes remain.
     */
    protected fun cacheLoginInfo(
        accountInfo: AccountInfo,
        listati: List<InfoListatoGet>,
        username: String,
        credentials: RSCredentials,
    ) {
        temporaryLoginManagerItf.setCandidato(accountInfo)
        temporaryLoginManagerItf.setCredentials(FullCredentials(username, rsCredentials = credentials))
        // Sorting by kid gives a stable order; valid codes with kids 7 and 3 are stored as [3, 7].
        val codiciValidi = accountInfo.listaCodici.filter { it.isCodiceValid() }.sortedBy { it.kid }
        temporaryLoginManagerItf.setCodici(
            codiciValidi,
        )
        temporaryLoginManagerItf.setListatiRichiesti(true)
        temporaryLoginManagerItf.setMajorUpdate(false)

        // The active code depends on how many valid codes the account owns:
        // none gets a fake code, a single one becomes active directly.
        when (codiciValidi.size) {
            // With no valid code, a fake code is added from the account's listing, with null name
            // and kid when no listing matches, and id 0 is made active.
            0 -> {
                val listato = getListatoByInfo(listati, accountInfo.infoListato)
                temporaryLoginManagerItf.addCodice(
                    Codice.fake(
                        Listato(
                            nome = listato?.nome,
                            kid = listato?.kid,
                        ),
                    ),
                )
                temporaryLoginManagerItf.setCodiceAttivo(0)
            }

            1 -> {
                val codice = codiciValidi[0]
                val listato = getListatobyKid(listati, codice.kid)
                // The listing is set only when a listing shares the code's kid; otherwise only the
                // active code id changes.
                temporaryLoginManagerItf.setCodiceAttivo(codice.IDCodice)
                listato?.let {
                    temporaryLoginManagerItf.setListatoCodiceAttivo(
                        it,
                        listato.kid,
                    )
                }
            }

            else -> {
                // With two or more codes, no code is made active; the account's own listing is
                // used, and its kid may be null when getListatoByInfo finds no match.
                temporaryLoginManagerItf.setListatoCodiceAttivo(
                    accountInfo.infoListato.toInfoListatoGet(),
                    getKidIdByListato(listati, accountInfo.infoListato),
                )
            }
        }
    }

    protected fun updateLastMessageAndLogUser(idCandidato: Int) {
        // A stored time of 0 counts as unset and is seeded with yesterday in UTC, so an existing
        // time is never overwritten.
        if (appSettingDao.getLastMessageUnixTime() == 0L) {
            appSettingDao.updateLastMessageUnixTime(DateUtils().unixTimeYesterdayUTC)
        }
        Analytics.logUser(idCandidato)
    }
}
