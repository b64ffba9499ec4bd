/*
 * Coordinates login for the app. Thin wrappers hand each server login variant to a freshly built
 * FirstLoginLayerIO, while performLogin sends an account synchronization built from a LoginData
 * and, on success, writes the candidate and its codes through the DAOs. Other helpers build
 * LoginData from the session or the database, check whether the local data is complete enough to
 * resume, and clear stored candidates. The usual order is to build LoginData, ask
 * alreadyLoggedAndHadAllData, then call performLogin with that answer.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.database.dao.CodiceDao
import com.bririvia.sidaquizapp.database.dao.LezioneDao
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.entity.AppSetting
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.firebase.crashlytics.crashlyticsLogging
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.login.utils.FirstLoginLayerIO
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountInfo
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.JoinCredentialsRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.CredentialException
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.Login3Request
import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.quizappmodelclass.LoginResponse
import com.bririvia.sidaquizapp.quizappmodelclass.SaveNotificationRequest
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.io.IOException
import retrofit2.Response

/**
 * Most DAOs default to the shared instances in RepositoryQuizApp; listatoDao, the session
 * retriever, the temporary login manager and the Retrofit client must be passed in.
 */
class LoginUtils (
    private val candidatoManager: CandidatoDao =  RepositoryQuizApp.candidatoDbManager,
    private val codiceManager: CodiceDao = RepositoryQuizApp.codiceDbManager,
    private val listatoDao: ListatoDao,
    private val appSettingDbManager: AppSettingDao = RepositoryQuizApp.appSettingDbManager,
    private val lezioneDao: LezioneDao = RepositoryQuizApp.lezioneDbManager,
    private val schedaDao: SchedaDao = RepositoryQuizApp.schedeDbManager,
    private val sessionUserRetriever: SessionUserRetriever,
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val retrofitMobileMgr: RetrofitMobileMgr,
) {






    /**
     * Each of these wrappers creates a new FirstLoginLayerIO from the same four dependencies and
     * returns its result directly, so no login layer state survives between calls.
     */
    suspend fun login2(username: String, password: String): LoginResponse  {
        val firstLoginLayerIO = FirstLoginLayerIO(temporaryLoginManagerItf,sessionUserRetriever,retrofitMobileMgr,appSettingDbManager)
        return firstLoginLayerIO.performLogin2(username,password)
    }

    @Throws(IOException::class)
    suspend fun accountLogin(accountLoginRequest: AccountLoginRequest): AccountLoginResponse  {
        val firstLoginLayerIO = FirstLoginLayerIO(temporaryLoginManagerItf,sessionUserRetriever,retrofitMobileMgr,appSettingDbManager)
        return firstLoginLayerIO.performAccountLogin(accountLoginRequest)
    }

    @Throws(IOException::class)
    suspend fun joinCredentials(joinCredentialsRequest: JoinCredentialsRequest): AccountLoginResponse  {
        val firstLoginLayerIO = FirstLoginLayerIO(temporaryLoginManagerItf,sessionUserRetriever,retrofitMobileMgr,appSettingDbManager)
        return firstLoginLayerIO.performJoinCredentials(joinCredentialsRequest)
    }

    suspend fun forceLogin(idCandidato: Int): AccountSynchronizationResponse  {
        val firstLoginLayerIO = FirstLoginLayerIO(temporaryLoginManagerItf,sessionUserRetriever,retrofitMobileMgr,appSettingDbManager)
        return firstLoginLayerIO.performForceLogin()
    }







    /**
     * function used to perform login on the server
     */
    suspend fun performAccountSyncronization(
        loginData: LoginData,
        alreadyLoggedAndHadAllData: Boolean = false
    ): Response<AccountSynchronizationResponse> {

        //
        // Prendo dal manager la settings
        //
        val settings = SettingsUtil().getAppSettingsForLogin3()

        // Missing values become neutral defaults: an absent active code id, list version or
        // notification flag becomes 0, and absent strings become empty.
        val login3Request = Login3Request(
            idQuizCasa = loginData.candidatoData.IDCodiceAttivo ?: 0,
            numListato = loginData.listatoData.listId,
            versioneListato = loginData.listatoData.verData ?: 0,
            appVersion = settings.appVersion ?: "",
            appID = settings.appID,
            regID = settings.regID ?: "",
            notificationEnabled = settings.notificationEnabled ?: 0,
            deviceInfo = settings.deviceInfo ?: ""
        )

        val accountSynchronizationRequest = AccountSynchronizationRequest(
            login3Request = login3Request
        )

        // Use case 3 is sent when the caller already has all local data and 1 otherwise; the flag
        // itself is also forwarded unchanged.
        val useCase = if (alreadyLoggedAndHadAllData) {
            3
        } else {
            1
        }

        val result = retrofitMobileMgr.accountSynchronization(
            accountSynchronizationRequest,
            useCase,
            alreadyLoggedAndHadAllData
        )

        return result
    }


    /**
     * function used to perform login on the server
     * @return true if no errors occurred
     */
    suspend fun performLogin(
        loginData: LoginData,
        alreadyLoggedAndHadAllData: Boolean
    ): Boolean {

        var success = false

        // Any exception is logged and leaves success false. This includes a failed network call
        // and a successful response with no body, which trips the non-null assertion.
        try {


            val loginResponse = performAccountSyncronization(loginData, alreadyLoggedAndHadAllData)

            // An unsuccessful HTTP status stores nothing and returns false without throwing.
            if (loginResponse.isSuccessful) {
                // invalid state if null

                //
                // Salva tutte le info relative all'utente
                //
                storeLoginResponse(loginResponse.body()!!.accountInfo, loginData)
                success = true

            }


        } catch (e: Exception) {
            LogManager.d("LoginUtils - perform login", e.toString())

            // A ServerLessModeException propagates only when alreadyLoggedAndHadAllData is true;
            // during a first login it is swallowed and the result is false.
            if (e is ServerLessModeException) {
                if (alreadyLoggedAndHadAllData) {
                    throw(e)
                }
            }


        }
        return success
    }


    /**
     * Merges the server account info with the local LoginData, then saves the candidate and its
     * code list. The server email wins unless it is empty, while the credentials and the active
     * code id come from the local data.
     */
    fun storeLoginResponse(
        result: AccountInfo,
        loginData: LoginData
    ) {
        //
        // Dati del candidato loggato
        //
        val candidatoLoggato = Candidato(
            IDCandidato = loginData.candidatoData.IDCandidato,
            username = loginData.candidatoData.username,
            password = loginData.candidatoData.password,
            mail = result.email.ifEmpty { loginData.credentials.email },
            IDAuto = result.idAuto,
            IDMulti = result.idMulti,
            IDCodiceAttivo = loginData.candidatoData.IDCodiceAttivo,
        )


        //
        // Salva con la lingua già impostata
        //
        if (loginData.candidatoData.IDCodiceAttivo != null) {
            // When the active code is already stored, its chosen language is copied onto the
            // matching entry of the server list. Saving that list then does not replace the
            // language already set.
            val codiceAttivo: Codice? = loginData.candidatoData.idCodiceAttivo?.let {
                codiceManager.getCodiceById(
                    it
                )
            }
            if (codiceAttivo != null) {
                for (codice in result.listaCodici) {
                    if (codice.IDCodice == codiceAttivo.IDCodice) {
                        codice.linguaAttiva = codiceAttivo.linguaAttiva
                    }
                }
            }
        }


        // An active code id of exactly 0 saves the locally held code data instead of the server
        // list; null or any other id saves the server list.
        val codiciDaSaveInDb = if ((loginData.candidatoData.IDCodiceAttivo != null) &&
            (loginData.candidatoData.IDCodiceAttivo == 0)
        ) {
            //
            // Mantiene nella lista solo il Codice Attivo
            //
            loginData.codiceData

        } else {
            // result.lista_codici is already an array of Codice in this case
            result.listaCodici

        }

        candidatoManager.storeInfoCandidato(candidatoLoggato)
        codiceManager.storeListaCodici(codiciDaSaveInDb)


    }

    /**
     * Returns true only when the session has a candidate with an id above 0, lessons are stored
     * for the current list in the active code's language, and schede exist. Each failed check
     * returns false early.
     */
    fun alreadyLoggedAndHadAllData(loginData: LoginData): Boolean {
        @Suppress("RedundantIf")
        if (!sessionUserRetriever.isCandidatoExist() || (loginData.candidatoData.IDCandidato <= 0)) {
            return false

        }

        val codiceAttivo = loginData.codiceAttivoById

        // Without an active code, the lesson lookup uses language 0.
        val lingua = codiceAttivo?.linguaAttiva ?: 0

        if (!lezioneDao.isLezioniExists(loginData.listatoData.listId, lingua)) {
            return false

        }

        if (!schedaDao.isSchedeExists()) {
            return false

        }
        return true
    }


    /**
     * Throws when either field is empty; whitespace-only input passes.
     */
    @Throws(CredentialException::class)
    fun checkCredentials(username: String, password: String) {
        if (username.isEmpty() || password.isEmpty()) {
            throw CredentialException("Inserire username e password")
        }
    }

    /**
     * Deletes candidates before codes; the list data is left untouched.
     */
    fun resetCandidatoDb() {
        candidatoManager.deleteCandidati()
        codiceManager.deleteCodice()
    }

    /** From Codice **/
    fun createLoginDataFromCodice(codice: Codice): LoginData {
        // Builds LoginData for switching to the given code. The session candidate gets this code's
        // id as active, and the list is looked up by the code's kid.
        val l = LoginData()
        l.candidatoData = sessionUserRetriever.candidatoLoggato
        l.candidatoData.IDCodiceAttivo = codice.IDCodice
        l.codiceAttivo = codice
        l.listatiRichiesti = false
        l.majorUpdate = false
        l.listatoData = listatoDao.getListatoFromKid(codice.kid)
        return l
    }

    fun createLoginData(): LoginData {
        // Works like the code variant, but takes the active code and the current list from the
        // session instead of the database.
        val l = LoginData()
        l.candidatoData = sessionUserRetriever.candidatoLoggato
        l.candidatoData.IDCodiceAttivo = sessionUserRetriever.codiceAttivo.IDCodice
        l.codiceAttivo = sessionUserRetriever.codiceAttivo
        l.listatiRichiesti = false
        l.majorUpdate = false
        l.listatoData = sessionUserRetriever.listatoCorrente
        return l
    }

    /**
     * Rebuilds LoginData from stored rows. It returns early, with only what is filled so far, when
     * there is no candidate, no active code, or no list for that code's kid. The candidate and
     * list are set only when all three are found.
     */
    fun getLoginDataFromDb(): LoginData {
        val loginData = LoginData()

        if (!candidatoManager.checkCandidatoExist()) {
            return loginData
        }

        val infoCandidato: Candidato = candidatoManager.getInfoCandidato()!!
        // The stored password and mail go into the inner RSCredentials, while the outer password
        // is left empty.
        loginData.credentials = FullCredentials(
            infoCandidato.username,
            "",
            RSCredentials(
                0,
                "",
                infoCandidato.mail?:"",
                infoCandidato.password
            )
        )
        crashlyticsLogging(infoCandidato)

        // A null active code id is looked up as 0.
        val codiceAttivo: Codice? = codiceManager.getCodiceById(
            infoCandidato.IDCodiceAttivo?:0
        )

        if (codiceAttivo == null) {
            return loginData
        }

        val listato: Listato? = listatoDao.getListatoFromKidNullable(
            codiceAttivo.kid
        )

        if (listato == null) {
            LogManager.e("SplashScreenViewModel", "LISTATO MANCANTE---------------------")
            return loginData
        }

        // login data not null
        loginData.candidatoData = infoCandidato
        loginData.listatoData = listato
        loginData.majorUpdate = false

        return loginData
    }

    /**
     * Reads the id from the database on every access rather than caching it.
     */
    val iDCandidato: Int? get() {
        return candidatoManager.getIDCandidato()
    }

    /**
     * Builds the notification registration request from stored app settings plus the given
     * registration id. A missing app version gets a fixed default; other nulls become 0 or empty.
     */
    fun getSaveNotificationDataRequest(regID: String): SaveNotificationRequest{

        val dbSettings: AppSetting = appSettingDbManager.getAppSetting()

        return SaveNotificationRequest(
            appVersion = dbSettings.appVersion ?: "300.015.002",
            appID = dbSettings.appID,
            regID = regID,
            notificationEnabled = dbSettings.notificationEnabled ?: 0,
            deviceInfo = dbSettings.deviceInfo ?: ""
        )
    }



}
