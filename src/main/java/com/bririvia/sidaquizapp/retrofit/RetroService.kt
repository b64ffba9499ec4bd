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
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API endpoints allowed for the application
 */
interface RetroService {

    /**
     * Endpoint implemented to check if a "username" is available
     * @param params is the request formatted
     * @return the account check response
     */
    @POST("secured/CheckLogin")
    suspend fun checkLogin (
        @Body params: CheckUsernameRequest
    ): Response<CreateAccountResponse>

    /**
     * Endpoint implemented to get the platform's authentication token
     * @param production selects the production environment (true - default)
     * @return the shared token response
     */
    @GET("secured/AuthenticateInSgc")
    suspend fun authenticateInSgc (
        @Query("production") production: Boolean = true
    ): Response<SharedToken>

    /**
     * Endpoint implemented to regenerate a requested Authentication token
     * @param token the token sent as authorization header
     * @return the shared token response
     */
    @GET("secured/RegenToken")
    suspend fun regenToken (
        @Header("Authorization") token: String
    ): Response<SharedToken>

    /**
     * Endpoint implemented to ask for a registration code
     * @param params is the content of the request
     * @return the registration code response
     */
    @POST("secured/RegisterCode")
    suspend fun registerCode(
        @Body params: RegisterCode
    ): Response<RegisterCodeResponse>

    /**
     * Endpoint implemented to get the updated lists data
     * @param params is the request formatted
     * @return the update response
     */
    @POST("secured/UpdData2")
    suspend fun updateListato(
        @Body params: UpdData2Request
    ): Response<UpdData2Response>

    /**
     * Endpoint implemented to get the updated sheets
     * @param params is the request formatted
     * @return the update response
     */
    @POST("secured/UpdSchede2")
    suspend fun updateSchede(
        @Body params: UpdSchede2Request
    ): Response<UpdSchede2Response>

    /**
     * Endpoint implemented to ask for the skin information about a driving school
     * @param idAutoscuola is the driving school id asked for
     * @return the parts as requested
     */
    @GET("secured/GetSkin")
    suspend fun getInfoAutoscuola (
        @Query("IDAutoscuola") idAutoscuola: Int
    ): Response<GetInfoAutoscuolaResponse>

    /**
     * Endpoint implemented to ask for the current session user data
     * @return the parts as requested
     */
    @GET("secured/GetAnagraficaCandidato")
    suspend fun getAnagraficaCandidato(
    ): Response<AnagraficaCandidatoResponse>

    /**
     * Endpoint implemented to ask for statistics about quiz performance
     * @param idQuizCasa is the id of the home quiz
     * @return the parts as requested
     */
    @GET("secured/GetStats2")
    suspend fun getStats (
        @Query("IDQuizCasa") idQuizCasa: Int
    ): Response<GetStats2Response>

    /**
     * Endpoint implemented to save one or more quiz results
     * @param params is the content of the request
     * @return the instruction result
     */
    @POST("secured/SaveSchede2")
    suspend fun saveSchede2(
        @Body params: SaveSchede2Request
    ): Response<RSResult>

    /**
     * Endpoint implemented to generate quiz errors training on a specific subset of the exam quiz
     * @param params is the content of the request
     * @return the question to be replied for error
     */
    @POST("secured/GetRipasso")
    suspend fun getRipassoErrori(
        @Body params: RipassoErroriRequest
    ): Response<RipassoErroriResponse>

    /**
     * Endpoint implemented to get the audio of a question or answer
     * @param kid is the question id
     * @param idDomandaORisposta is the question or answer id
     * @param tipoAudio is the requested audio type
     * @param idLingua tells the spoken language
     * @return the audio response
     */
    @GET("secured/GetAudio")
    suspend fun getAudio(
        @Query("Kid") kid: Int,
        @Query("IDDomandaRisposta") idDomandaORisposta: Int,
        @Query ("TipoAudioRichiesto") tipoAudio: Int,
        @Query("IDLingua") idLingua: Int
    ): Response<GetAudioResponse>

    /**
     * Endpoint implemented to get the error translation of a question or answer
     * @param kid is the question id
     * @param iDDomandaRisposta is the question or answer id
     * @param tipoAudioRichiesto is the requested audio type
     * @param idLingua tells the spoken language
     * @return the error translation response
     */
    @GET("secured/GetErrTra")
    suspend fun getErrorTra(
        @Query("Kid") kid: Int,
        @Query("IDDomandaRisposta") iDDomandaRisposta: Int,
        @Query ("TipoAudioRichiesto") tipoAudioRichiesto: Int,
        @Query("IDLingua") idLingua: Int
    ): Response<GetErrorTraResponse>

    /**
     * Endpoint implemented to get the podcasts
     * @param kid is the requested id
     * @param ifNoneMatch is the entity tag of the cached content
     * @return the podcasts response
     */
    @GET("secured/Podcasts")
    suspend fun getPodcast(
        @Query("kid") kid: Int,
        @Header("If-None-Match") ifNoneMatch: String?
    ): Response<PodcastsResponse>

    /**
     * Endpoint implemented to get the manual audio for a sheet question
     * @param idLwScheda is the low part of the sheet id
     * @param idHwScheda is the high part of the sheet id
     * @param sheetId is the sheet statistics id
     * @param kid is the question id
     * @param idQuiz is the quiz progressive number
     * @param idLingua tells the spoken language
     * @return the audio response
     */
    @GET("secured/GetAudioManual")
    suspend fun getAudioManual(
        @Query("IdHScheda_lo") idLwScheda: Int,
        @Query("IdHScheda_hi") idHwScheda: Int,
        @Query("IdQeStatScheda") sheetId: Int,
        @Query("Kid") kid: Int,
        @Query("ProgressivoQuiz") idQuiz: Int,
        @Query("IDLingua") idLingua: Int
    ): Response<GetAudioResponse>

    /**
     * Endpoint implemented to get new messages
     * @param idAuto is the autoscuola id requested
     * @param timestampUnixSec is the timestamp beginning in seconds
     * @return the messages response
     */
    @GET("secured/GetNuoviMessaggiDa")
    suspend fun getNuoviMessaggiDa(
        @Query("IDAuto") idAuto: Int,
        @Query("TimestampUnixSec") timestampUnixSec: Long
    ): Response<NuoviMessaggiResponse>

    /**
     * Endpoint implemented to get the manual page for a sheet question
     * @param idLwScheda is the low part of the sheet id
     * @param idHwScheda is the high part of the sheet id
     * @param sheetId is the sheet statistics id
     * @param kid is the question id
     * @param idQuiz is the quiz progressive number
     * @param idLingua tells the spoken language
     * @return the manual page
     */
    @GET("secured/GetManPage")
    suspend fun getManual(
        @Query("IdHScheda_lo") idLwScheda: Int,
        @Query("IdHScheda_hi") idHwScheda: Int,
        @Query("IdQeStatScheda") sheetId: Int,
        @Query("Kid") kid: Int,
        @Query("ProgressivoQuiz") idQuiz: Int,
        @Query("IDLingua") idLingua: Int
    ) : Response<GetManualPage>

    /**
     * Endpoint implemented to reset the account password
     * @param request is the request formatted
     * @return the instruction result
     */
    @POST("secured/PasswordReset")
    suspend fun passwordReset (
        @Body request: PasswordResetRequest
    ): Response<RSResult>

    /**
     * Endpoint implemented to check the current account password
     * @param request is the request formatted
     * @return the instruction result
     */
    @POST("secured/PasswordValidation")
    suspend fun passwordValidation (
        @Body request: PasswordValidationRequest
    ): Response<RSResult>

    /**
     * Endpoint implemented to check if a quiz code is valid
     * @param request is the request formatted
     * @return the validation response
     */
    @POST("secured/QuizCodeValidation")
    suspend fun quizCodeValidation (
        @Body request: QuizCodeValidationRequest
    ): Response<QuizCodeValidationResponse>

    /**
     * Endpoint implemented to register an account
     * @param request is the request formatted
     * @return the registration response
     */
    @POST("secured/AccountRegistration")
    suspend fun accountRegistration (
        @Body request: AccountRegistrationRequest
    ): Response<AccountRegistrationResponse>

    /**
     * Endpoint implemented to recover the account password
     * @param params is the request formatted
     * @return the generic response
     */
    @POST("secured/RecuperaPassword")
    suspend fun recuperaPassword (
        @Body params: RecuperaPasswordRequest
    ): Response<GenericResponse>

    /**
     * Endpoint implemented check if an email address is available for the current account
     * @param request is the request formatted
     * @return the validation response
     */
    @POST("secured/EmailAvailable")
    suspend fun emailAvailable (
        @Body request: EmailValidationRequest
    ): Response<EmailValidationResponse>

    /**
     * Endpoint implemented to get media details
     * @param request is the request formatted
     * @return the media details response
     */
    @POST("secured/MediaDetails")
    suspend fun mediaDetails(
        @Body request: MediaDetailsRequest
    ): Response<MediaDetailResponse>

    /**
     * Endpoint implemented to post a given media data
     * @param params is the content of the request
     * @return the media update response
     */
    @POST("secured/UpdMedia")
    suspend fun updMedia(
        @Body params: UpdMediaRequest
    ): Response<UpdMediaResponse>

    /**
     * Endpoint implemented to save the notification data
     * @param request is the request conformed
     * @return the instruction result
     */
    @POST("secured/SaveNotificationData")
    suspend fun saveNotificationData(
        @Body request: SaveNotificationRequest
    ): Response<RSResult>

    /**
     * Endpoint implemented to link credentials
     * @param request is the body request
     * @return if it was possible to post accounts join
     */
    @POST("secured/JoinCredentials")
    suspend fun joinCredentials(
        @Body request: JoinCredentialsRequest
    ): Response<AccountLoginResponse>

    /**
     * Endpoint implemented to make available all info about current log in credentials
     * @param params is the body request
     * @return the current credentials owned account properties
     */
    @POST("secured/Login2")
    suspend fun login2(
        @Body params: Login2Request
    ): Response<LoginResponse>

    /**
     * Endpoint implemented to log in an account
     * @param request is the body request
     * @return the account login response
     */
    @POST("secured/AccountLogin")
    suspend fun accountLogin(
        @Body request: AccountLoginRequest
    ): Response<AccountLoginResponse>

    /**
     * Endpoint implemented to synchronize the account
     * @param request is the content of the request
     * @return the synchronization response
     */
    @POST("secured/AccountSynchronization")
    suspend fun accountSynchronization(
        @Body request: AccountSynchronizationRequest
    ): Response<AccountSynchronizationResponse>

    /**
     * Endpoint implemented to load a sheet
     * @param idLwScheda is the low part of the sheet id
     * @param idHwScheda is the high part of the sheet id
     * @param idQuizCasa is the id of the home quiz
     * @return the loaded sheet
     */
    @GET("secured/LoadScheda2")
    suspend fun loadScheda2(
        @Query("IdHScheda_lo") idLwScheda: Int,
        @Query("IdHScheda_hi") idHwScheda: Int,
        @Query("IDQuizCasa") idQuizCasa: Int
    ): Response<LoadScheda2Result>

    /**
     * Endpoint implemented to make available the email approval according to the code in hand
     * @param request is the body request
     * @return the required datum
     */
    @POST("secured/EmailValidation")
    suspend fun emailValidation(
        @Body request: EmailValidationRequest
    ): Response<EmailValidationResponse>

    /**
     * Endpoint implemented to delete the current user account
     * @param params is the body request
     * @return the required datum
     */
    @POST("secured/DeleteCandidate")
    suspend fun deleteCandidate(
        @Body params: Login2Request
    ): Response<RSResult>

    /**
     * Endpoint implemented to delete a verified current user account
     * @return the required datum
     */
    @POST("secured/DeleteVerifiedCandidate")
    suspend fun deleteVerifiedCandidate(
    ): Response<RSResult>

    /** Opens a support ticket (Title, Body) for the logged candidate. */
    @POST("secured/CreateTicket")
    suspend fun createTicket(@Body params: Map<String, String>): Response<RSResult>

    /**
     * Endpoint implemented to get the driving schools lists
     * @return the parts as requested
     */
    @GET("secured/GetInfoListati")
    suspend fun getInfoListati (
    ): Response<GetInfoListati>
}
