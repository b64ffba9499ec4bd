package com.bririvia.sidaquizapp.login.logincode.utils

import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.login.logincode.MascheraBarcodeMgr
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountRegistrationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountRegistrationResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.ERegistrationResultCode
import com.bririvia.sidaquizapp.quizappmodelclass.CodeAlreadyRegisteredEmailException
import com.bririvia.sidaquizapp.quizappmodelclass.CodeAlreadyRegisteredUsernameException
import com.bririvia.sidaquizapp.quizappmodelclass.FullCredentials
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListato
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult
import com.bririvia.sidaquizapp.quizappmodelclass.RegisterCode
import com.bririvia.sidaquizapp.quizappmodelclass.RegistrationCodeException
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Activation codes and account creation on the server:
 * - [validateCode] checks the form of a code before anything is sent;
 * - [registerCode] adds a code to the logged candidate (MM RegisterCode);
 * - [createAccount] creates the account from the registration credentials, with the typed code
 *   when [createAccountWithCode] is true (MM AccountRegistration), and leaves the new candidate in
 *   the temporary login data for the loading page.
 * Every failure the candidate can mend is raised as a [RegistrationCodeException] with the
 * server's text; a code already owned by another account raises
 * [CodeAlreadyRegisteredEmailException] or [CodeAlreadyRegisteredUsernameException].
 */
class RegisterCodeUtils(
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val retrofitMobileMgr: RetrofitMobileMgr,
    private val createAccountWithCode: Boolean = true,
    private val quizAppPreferences: QuizAppPreferences
) {

    /**
     * Raises a [RegistrationCodeException] when [code] is not made of exactly
     * [MascheraBarcodeMgr.CODE_LENGTH] letters and digits.
     */
    fun validateCode(code: String) {
        checkCodeSyntax(code)
    }

    /**
     * Registers [code] on the logged candidate. The registered code joins the valid codes of the
     * temporary login data and becomes the active one, with its listato. Returns the code the
     * server answered with, or null when the answer holds none.
     */
    suspend fun registerCode(code: String): Codice? {
        validateCode(code)
        val response = retrofitMobileMgr.registerCode(RegisterCode(MascheraBarcodeMgr.cleanCode(code)))
        LogManager.d("RegisterCodeUtils", "registerCode: ${response.result}")
        if (response.result.isCallFailed())
            throw RegistrationCodeException(messageOf(response.result, "Non è stato possibile registrare il codice"))
        val codice = response.CodiceQuiz ?: return null
        if (!codice.isCodiceValid()) return codice

        temporaryLoginManagerItf.setCodici(
            temporaryLoginManagerItf.codici.filter { it.isCodiceValid() && it.IDCodice != codice.IDCodice } + codice
        )
        temporaryLoginManagerItf.setCodiceAttivo(codice.IDCodice)
        temporaryLoginManagerItf.getLoginData().candidatoData.apply {
            response.IDAuto?.let { IDAuto = it }
            response.IDMulti?.let { IDMulti = it }
        }
        response.InfoListato?.let { infoListato ->
            if ((infoListato.listId ?: 0) > 0)
                temporaryLoginManagerItf.setListatoCodiceAttivo(infoListato.toInfoListatoGet(), codice.kid)
        }
        return codice
    }

    /**
     * Creates the account of [credentials] (e-mail and password, or a social token), with [code]
     * when the account is created with a code. On success the server token is saved and the new
     * candidate, its code (or the placeholder code of its listato) and its listato are left in the
     * temporary login data, as after a login.
     */
    suspend fun createAccount(credentials: FullCredentials, code: String) {
        if (createAccountWithCode)
            validateCode(code)
        val request = AccountRegistrationRequest(
            quizCode = if (createAccountWithCode) MascheraBarcodeMgr.cleanCode(code) else null,
            rsCredentials = credentials
        )
        val response = retrofitMobileMgr.accountRegistration(request)
        val errorString = if (!response.isSuccessful) response.errorBody()?.string() else null
        val registration = errorString?.let { Gson().fromJson(it, AccountRegistrationResponse::class.java) }
            ?: response.body()
            ?: throw RegistrationCodeException("Non è stato possibile creare l'account")
        checkRegistrationResult(registration)

        if (registration.mobileMgrtoken.isNotEmpty())
            quizAppPreferences.saveAuthTokenMobileMgr(registration.mobileMgrtoken)
        storeListati()
        cacheRegistration(credentials, registration)
    }

    private fun checkRegistrationResult(registration: AccountRegistrationResponse) {
        val result = registration.result
        if (result.isCallSucceed) return
        val message = messageOf(result, "Non è stato possibile creare l'account")
        when (ERegistrationResultCode.fromInt(result.applicationErrorCode.toInt())) {
            ERegistrationResultCode.CODE_ALREADY_REGISTERED_MAIL ->
                throw CodeAlreadyRegisteredEmailException(registration.censoredQuizCodeEmail ?: "", message)
            ERegistrationResultCode.CODE_ALREADY_REGISTERED_USERNAME ->
                throw CodeAlreadyRegisteredUsernameException(registration.quizCodeUsername ?: "", message)
            else -> throw RegistrationCodeException(message)
        }
    }

    /**
     * The listati known to the server are stored on the device, as a login does with those of its
     * answer; a failure here is left to the loading page, which asks for them again.
     */
    private suspend fun storeListati() {
        val sessionUserRetriever = SessionUserRetriever(
            RepositoryQuizApp.candidatoDbManager,
            RepositoryQuizApp.codiceDbManager,
            RepositoryQuizApp.listatoDbManager,
            RepositoryQuizApp.autoscuolaDbManager
        )
        ListatoService(sessionUserRetriever = sessionUserRetriever, retrofitMobileMgr = retrofitMobileMgr)
            .getInfoListatiAndStore()
    }

    private fun cacheRegistration(credentials: FullCredentials, registration: AccountRegistrationResponse) {
        temporaryLoginManagerItf.setIdCandidato(registration.idCandidato)
        temporaryLoginManagerItf.setCredentials(credentials)
        temporaryLoginManagerItf.getLoginData().candidatoData.mail = credentials.email
        temporaryLoginManagerItf.setListatiRichiesti(true)
        temporaryLoginManagerItf.setMajorUpdate(false)
        val infoListato = registration.infoListato ?: InfoListato()
        val codice = registration.codice
        if (codice != null && codice.isCodiceValid()) {
            temporaryLoginManagerItf.setCodici(listOf(codice))
            temporaryLoginManagerItf.setCodiceAttivo(codice.IDCodice)
            temporaryLoginManagerItf.setListatoCodiceAttivo(infoListato.toInfoListatoGet(), codice.kid)
        } else {
            // Without a code the account works on its listato through a placeholder code, as a
            // login of an account with no codes does.
            temporaryLoginManagerItf.setCodici(
                listOf(Codice.fake(Listato(nome = infoListato.nome, kid = infoListato.kid)))
            )
            temporaryLoginManagerItf.setCodiceAttivo(0)
            temporaryLoginManagerItf.setListatoCodiceAttivo(infoListato.toInfoListatoGet(), infoListato.kid)
        }
    }

    private fun messageOf(result: RSResult, default: String): String =
        result.getFirstMessage()?.takeIf { it.isNotEmpty() } ?: default

    companion object {
        /**
         * Raises a [RegistrationCodeException] unless [code] holds exactly
         * [MascheraBarcodeMgr.CODE_LENGTH] letters and digits (separators are ignored).
         */
        fun checkCodeSyntax(code: String) {
            val clean = code.uppercase().filter { it.isLetterOrDigit() }
            if (clean.isEmpty())
                throw RegistrationCodeException("Inserire il codice di attivazione")
            if (clean.length != MascheraBarcodeMgr.CODE_LENGTH || MascheraBarcodeMgr.cleanCode(clean) != clean)
                throw RegistrationCodeException("Il codice deve avere ${MascheraBarcodeMgr.CODE_LENGTH} lettere o cifre")
        }
    }
}
