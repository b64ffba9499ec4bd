/*
 * Declares the client operations the app calls for accounts, quiz codes, quiz sheets, media,
 * audio, statistics and messages. Nearly every member is a suspend function, so it must be called
 * from a coroutine or another suspend function. Most results come wrapped in retrofit2.Response,
 * so the caller checks isSuccessful or code() before reading body(), which may be null.
 * registerCode breaks that pattern by returning its response object directly, and isInitialized is
 * an ordinary synchronous call.
 */
package com.bririvia.sidaquizapp.retrofit

import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountLoginResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountRegistrationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountRegistrationResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountSynchronizationResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.EmailValidationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.EmailValidationResponse
import com.bririvia.sidaquizapp.mobilemgrutils.models.JoinCredentialsRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.PasswordResetRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.PasswordValidationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.QuizCodeValidationRequest
import com.bririvia.sidaquizapp.mobilemgrutils.models.QuizCodeValidationResponse
import com.bririvia.sidaquizapp.quizappmodelclass.AnagraficaCandidatoResponse
import com.bririvia.sidaquizapp.quizappmodelclass.CheckUsernameRequest
import com.bririvia.sidaquizapp.quizappmodelclass.CreateAccountResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GenericResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetAudioResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetErrorTraResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoAutoscuolaResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoListati
import com.bririvia.sidaquizapp.quizappmodelclass.GetManualPage
import com.bririvia.sidaquizapp.quizappmodelclass.GetStats2Response
import com.bririvia.sidaquizapp.quizappmodelclass.LoadScheda2Result
import com.bririvia.sidaquizapp.quizappmodelclass.Login2Request
import com.bririvia.sidaquizapp.quizappmodelclass.LoginResponse
import com.bririvia.sidaquizapp.quizappmodelclass.NuoviMessaggiResponse
import com.bririvia.sidaquizapp.quizappmodelclass.PodcastsResponse
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult
import com.bririvia.sidaquizapp.quizappmodelclass.RecuperaPasswordRequest
import com.bririvia.sidaquizapp.quizappmodelclass.RegisterCode
import com.bririvia.sidaquizapp.quizappmodelclass.RegisterCodeResponse
import com.bririvia.sidaquizapp.quizappmodelclass.RipassoErroriRequest
import com.bririvia.sidaquizapp.quizappmodelclass.RipassoErroriResponse
import com.bririvia.sidaquizapp.quizappmodelclass.SaveNotificationRequest
import com.bririvia.sidaquizapp.quizappmodelclass.SaveSchede2Request
import com.bririvia.sidaquizapp.quizappmodelclass.SharedToken
import com.bririvia.sidaquizapp.quizappmodelclass.UpdData2Request
import com.bririvia.sidaquizapp.quizappmodelclass.UpdData2Response
import com.bririvia.sidaquizapp.quizappmodelclass.UpdMediaRequest
import com.bririvia.sidaquizapp.quizappmodelclass.UpdMediaResponse
import com.bririvia.sidaquizapp.quizappmodelclass.UpdSchede2Request
import com.bririvia.sidaquizapp.quizappmodelclass.UpdSchede2Response
import com.bririvia.sidaquizapp.retrofit.models.MediaDetailResponse
import com.bririvia.sidaquizapp.retrofit.models.MediaDetailsRequest
import retrofit2.Response
import retrofit2.http.Body

/**
 * Every member is abstract with no body, so an implementation must override all of them; the only
 * default argument is on authenticateInSgc.
 */
interface MobileMgrInterface {
    /**
     * Returns the same AccountLoginResponse type as accountLogin, so both results can go through
     * one login-result handler.
     */
    suspend fun joinCredentials(
        request: JoinCredentialsRequest
    ): Response<AccountLoginResponse>

    suspend fun accountRegistration(
        request: AccountRegistrationRequest
    ): Response<AccountRegistrationResponse>

    /**
     * Besides the request object the caller supplies an attempt count and a flag; how they are
     * used is decided by the implementing class.
     */
    suspend fun accountSynchronization(
        request: AccountSynchronizationRequest,
        attempts: Int,
        forceServerLess: Boolean
    ): Response<AccountSynchronizationResponse>

    suspend fun emailValidation(
        request: EmailValidationRequest
    ): Response<EmailValidationResponse>

    /**
     * Shares both request and response types with emailValidation, so one EmailValidationRequest
     * instance can be sent to either call.
     */
    suspend fun emailAvailable(
        request: EmailValidationRequest
    ): Response<EmailValidationResponse>

    /**
     * Like passwordReset, saveNotificationData, saveSchede2, deleteCandidate and
     * deleteVerifiedCandidate, this answers with the shared RSResult type rather than a
     * call-specific response.
     */
    suspend fun passwordValidation(
        request: PasswordValidationRequest
    ): Response<RSResult>

    suspend fun passwordReset(
        request: PasswordResetRequest
    ): Response<RSResult>

    suspend fun accountLogin(
        request: AccountLoginRequest
    ): Response<AccountLoginResponse>

    suspend fun quizCodeValidation(
        @Body request: QuizCodeValidationRequest
    ): Response<QuizCodeValidationResponse>

    suspend fun saveNotificationData(
        request: SaveNotificationRequest
    ): Response<RSResult>

    suspend fun mediaDetails(
        request: MediaDetailsRequest
    ): Response<MediaDetailResponse>

    /**
     * Yields RegisterCodeResponse itself instead of a Response wrapper, so the caller gets no HTTP
     * status or error body from this call.
     */
    suspend fun registerCode(
        params: RegisterCode
    ): RegisterCodeResponse


    /**
     * The only non-suspend member, so it can be called outside a coroutine.
     */
    fun isInitialized() : Boolean


    suspend fun login2(
        params: Login2Request
    ): Response<LoginResponse>

    suspend fun getInfoListati(): Response<GetInfoListati>

    /**
     * production defaults to true, and Kotlin overrides inherit the interface default, so any call
     * that omits it passes true whichever class implements it.
     */
    suspend fun authenticateInSgc(
        idCandidato: Int,
        production: Boolean = true
    ): Response<SharedToken>

    /**
     * Returns the same SharedToken type as authenticateInSgc, so a token from either call has one
     * shape.
     */
    suspend fun regenToken(
        token: String
    ): Response<SharedToken>

    suspend fun checkUsername(
        params: CheckUsernameRequest
    ): Response<CreateAccountResponse>

    /**
     * etag is nullable, so a caller with no value passes null, while kid is always required.
     */
    suspend fun getPodcast(
        kid: Int,
        etag: String?
    ): Response<PodcastsResponse>

    /**
     * getManual and getAudioManual each take six positional Int ids, so swapping two arguments
     * still compiles; named arguments at call sites keep the order visible.
     */
    suspend fun getManual(
        idLwScheda: Int,
        idHwScheda: Int,
        sheetId: Int,
        kid: Int,
        idQuiz: Int,
        idLingua: Int
    ): Response<GetManualPage>

    suspend fun loadScheda2(
        idLwScheda: Int,
        idHwScheda: Int,
        idQuizCasa: Int,
        idCandidato: Int
    ): Response<LoadScheda2Result>

    suspend fun updateSchede(
        params: UpdSchede2Request
    ): Response<UpdSchede2Response>

    suspend fun saveSchede2(
        params: SaveSchede2Request
    ): Response<RSResult>

    suspend fun updateListato(
        params: UpdData2Request
    ): Response<UpdData2Response>

    suspend fun recuperaPassword(
        params: RecuperaPasswordRequest
    ): Response<GenericResponse>

    /**
     * Takes four Int arguments in the same order as getAudio but yields GetErrorTraResponse.
     */
    suspend fun getErrorTra(
        kid: Int,
        iDDomandaRisposta: Int,
        tipoAudioRichiesto: Int,
        idLingua: Int
    ): Response<GetErrorTraResponse>

    suspend fun getAudio(
        kid: Int,
        idDomandaORisposta: Int,
        tipoAudio: Int,
        idLingua: Int
    ): Response<GetAudioResponse>

    suspend fun getAudioManual(
        idhSchedalo: Int,
        idhSchedaHi: Int,
        progressivoQuiz: Int,
        kid: Int,
        idQeStaScheda: Int,
        idLingua: Int
    ): Response<GetAudioResponse>

    suspend fun getRipassoErrori(
        params: RipassoErroriRequest
    ): Response<RipassoErroriResponse>

    suspend fun getAnagraficaCandidato(
        idCandidato: Int
    ): Response<AnagraficaCandidatoResponse>

    suspend fun getStats(
        idCandidato: Int,
        idQuizCasa: Int
    ): Response<GetStats2Response>

    suspend fun updMedia(
        params: UpdMediaRequest
    ): Response<UpdMediaResponse>

    suspend fun getInfoAutoscuola(
        idCandidato: Int,
        idAutoscuola: Int
    ): Response<GetInfoAutoscuolaResponse>

    /**
     * Reuses Login2Request, the type login2 sends, so an object built for a login can be passed
     * here too.
     */
    suspend fun deleteCandidate(
        params: Login2Request
    ): Response<RSResult>

    /**
     * Unlike deleteCandidate, this needs only idCandidato rather than a full Login2Request.
     */
    suspend fun deleteVerifiedCandidate(
        idCandidato: Int
    ): Response<RSResult>

    /**
     * timestampUnixSec is a Long, so a second count above 2147483647, the Int maximum, still fits.
     */
    suspend fun getNuoviMessaggiDa(
        idCandidato: Int,
        idAuto: Int,
        timestampUnixSec: Long
    ): Response<NuoviMessaggiResponse>
}
