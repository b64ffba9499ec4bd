/*
 * Implements MobileMgrInterface by forwarding each request to the Retrofit service and running
 * every network call through ServerlessManager.manageServerProblem. Each call is handed over as a
 * lambda rather than as a finished result, so the manager decides when and how often the request
 * is actually made. Most methods return the Retrofit Response unchanged, with status and bodies
 * left to the caller. registerCode is the one exception: it unwraps the reply into a
 * RegisterCodeResponse. A few methods pass RetryOptions: three use attemptsCall = 3 with a
 * predicate matching HTTP 409, getAnagraficaCandidato narrows that predicate by peeking at the
 * error body, and accountSynchronization takes its options from the caller.
 */
package com.bririvia.sidaquizapp.retrofit

import android.content.Context
import com.google.gson.Gson
import com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazioni
import com.bririvia.sidaquizapp.main.mainactivity.model.TicketFeedback
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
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
import com.bririvia.sidaquizapp.shared.logger.LogManager
import retrofit2.Response

/**
 * Holds no mutable state of its own, only the injected RetroService and a reference to the shared
 * ServerlessManager, so one instance can serve concurrent coroutines as far as this class is
 * concerned. createTicket is the only method that reads global state, through
 * CandidatoLoggatoInfo.
 */
class RetrofitMobileMgr(private val interfacciaRetrofit: RetroService) : MobileMgrInterface {

    /**
     * Refers to the ServerlessManager object itself rather than creating a new instance, so every
     * call made by this class goes through the same manager.
     */
    private val serverlessManager = ServerlessManager

    override suspend fun login2(params: Login2Request): Response<LoginResponse> {
        // The lambda is passed unevaluated, so interfacciaRetrofit.login2 runs only when
        // manageServerProblem invokes it, possibly more than once.
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.login2(params) })
    }

    override suspend fun registerCode(params: RegisterCode): RegisterCodeResponse {
        // The explicit type argument fixes the Response type, because the result is inspected here
        // instead of being returned directly.
        val res =
            serverlessManager.manageServerProblem<RegisterCodeResponse>({
                interfacciaRetrofit.registerCode(
                    params
                )
            })
        // This default is what the method returns when the call fails and no error body can be
        // read.
        var registerCodeResponse: RegisterCodeResponse = RegisterCodeResponse()
        LogManager.d("response", res.toString())
        // A 2xx reply returns the body parsed by Retrofit's converter as is.
        if (res.isSuccessful) {
            return res.body()!!
        } else {
            // string() consumes the error body, so it can be read only once. The text is then
            // parsed with Gson into the same RegisterCodeResponse type, which means the server's
            // error payload reaches the caller in the normal return type. Malformed JSON makes
            // Gson throw, and that exception propagates out of this method.
            res.errorBody()?.string()?.let { message ->
                registerCodeResponse = Gson().fromJson(message, RegisterCodeResponse::class.java)
                LogManager.d("responseError", registerCodeResponse.toString())
                return registerCodeResponse
            }
        }
        // Reached only on a failed reply whose errorBody() is null, so the default
        // RegisterCodeResponse from above is returned.
        LogManager.d("response return ", registerCodeResponse.toString())
        return registerCodeResponse
    }

    override suspend fun recuperaPassword(params: RecuperaPasswordRequest): Response<GenericResponse> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.recuperaPassword(params) })
    }

    override suspend fun checkUsername(params: CheckUsernameRequest): Response<CreateAccountResponse> {
        // checkUsername is served by the service's checkLogin endpoint, not by a method of the
        // same name.
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.checkLogin(params) })
    }

    override suspend fun updateListato(params: UpdData2Request): Response<UpdData2Response> {
        // RetryOptions here uses attemptsCall = 3 with a predicate that is true only for HTTP 409
        // (Conflict). Any other status, including 5xx, does not satisfy this predicate.
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.updateListato(params) },
            RetryOptions(attemptsCall = 3, retryCondition = { it.code() == 409 })
        )
    }

    /**
     * Same options as updateListato: attemptsCall = 3, with the predicate matching only HTTP 409.
     */
    override suspend fun updateSchede(params: UpdSchede2Request): Response<UpdSchede2Response> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.updateSchede(params) },
            RetryOptions(attemptsCall = 3, retryCondition = { it.code() == 409 })
        )
    }

    override suspend fun saveSchede2(params: SaveSchede2Request): Response<RSResult> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.saveSchede2(params) })
    }

    override suspend fun updMedia(params: UpdMediaRequest): Response<UpdMediaResponse> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.updMedia(params) })
    }

    override suspend fun getRipassoErrori(params: RipassoErroriRequest): Response<RipassoErroriResponse> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.getRipassoErrori(params) })
    }

    override suspend fun getInfoListati(): Response<GetInfoListati> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.getInfoListati() })
    }

    override suspend fun getInfoAutoscuola(
        idCandidato: Int,
        idAutoscuola: Int
    ): Response<GetInfoAutoscuolaResponse> {
        // Uses the same 409-only predicate with attemptsCall = 3, as in updateListato and
        // updateSchede.
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.getInfoAutoscuola(idAutoscuola) },
            RetryOptions(attemptsCall = 3, retryCondition = { it.code() == 409 })
        )
    }

    override suspend fun getStats(idCandidato: Int, idQuizCasa: Int): Response<GetStats2Response> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.getStats(idQuizCasa) })
    }

    override suspend fun getErrorTra(
        kid: Int,
        iDDomandaRisposta: Int,
        tipoAudioRichiesto: Int,
        idLingua: Int
    ): Response<GetErrorTraResponse> {
        // The four ids are forwarded in the order the method receives them, so any change to the
        // service signature must keep this order.
        return serverlessManager.manageServerProblem({
            interfacciaRetrofit.getErrorTra(
                kid,
                iDDomandaRisposta,
                tipoAudioRichiesto,
                idLingua
            )
        })
    }

    override suspend fun getManual(
        idLwScheda: Int,
        idHwScheda: Int,
        sheetId: Int,
        kid: Int,
        idQuiz: Int,
        idLingua: Int
    ): Response<GetManualPage> {
        // The six scheda and quiz ids are forwarded positionally, in the same order as the
        // parameters.
        return serverlessManager.manageServerProblem({
            interfacciaRetrofit.getManual(
                idLwScheda,
                idHwScheda,
                sheetId,
                kid,
                idQuiz,
                idLingua
            )
        })
    }

    override suspend fun getAudio(
        kid: Int,
        idDomandaORisposta: Int,
        tipoAudio: Int,
        idLingua: Int
    ): Response<GetAudioResponse> {
        return serverlessManager.manageServerProblem({
            interfacciaRetrofit.getAudio(
                kid,
                idDomandaORisposta,
                tipoAudio,
                idLingua
            )
        })
    }

    override suspend fun getAudioManual(
        idLwScheda: Int,
        idHwScheda: Int,
        sheetId: Int,
        kid: Int,
        idQuiz: Int,
        idLingua: Int
    ): Response<GetAudioResponse> {
        // Takes the same six positional ids as getManual but calls the audio endpoint, which
        // answers with a GetAudioResponse.
        return serverlessManager.manageServerProblem({
            interfacciaRetrofit.getAudioManual(
                idLwScheda,
                idHwScheda,
                sheetId,
                kid,
                idQuiz,
                idLingua
            )
        })
    }

    override suspend fun loadScheda2(
        idLwScheda: Int,
        idHwScheda: Int,
        idQuizCasa: Int,
        idCandidato: Int
    ): Response<LoadScheda2Result> {
        return serverlessManager.manageServerProblem({
            interfacciaRetrofit.loadScheda2(
                idLwScheda,
                idHwScheda,
                idQuizCasa
            )
        })
    }

    override suspend fun getAnagraficaCandidato(idCandidato: Int): Response<AnagraficaCandidatoResponse> {
        // The retry predicate reads the error body of a 409 reply without consuming it. Only when
        // applicationErrorCode is exactly 0 is the call retried. An unreadable body, null result or
        // null code defaults to 1 and so is not retried, which keeps other application errors from
        // being repeated.
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.getAnagraficaCandidato() },
            RetryOptions(
                attemptsCall = 3,
                // ritenta solo su 409 con codice errore applicativo 0
                retryCondition = {
                    it.code() == 409 && (peekAnagraficaErrorCode(it) ?: 1L) == 0L
                })
        )
    }

    /**
     * Returns the applicationErrorCode from a 409 error body without draining it, so that
     * manageServerProblem or the caller can still read the body afterwards. runCatching turns any
     * I/O or JSON exception into null. For example, a parsed code of 0 gives 0L and the predicate
     * above is true, while a code of 7 gives 7L and it is false.
     */
    private fun peekAnagraficaErrorCode(response: Response<*>): Long? = runCatching {
        // A response with no error body, such as a successful one, yields null straight away.
        val source = response.errorBody()?.source() ?: return null
        // request(Long.MAX_VALUE) asks the source to buffer the whole body. It returns false at
        // end of stream instead of throwing, so a short body is simply buffered in full.
        source.request(Long.MAX_VALUE)
        // Reading from a clone of the buffer leaves the original bytes in place, so the error body
        // stays readable after this peek.
        val json = source.buffer().clone().readUtf8()
        // The safe calls turn a null parse result, a null result or a null code into a null
        // return.
        Gson().fromJson(json, AnagraficaCandidatoResponse::class.java)?.result?.applicationErrorCode
    }.getOrNull()

    override suspend fun getNuoviMessaggiDa(
        idCandidato: Int,
        idAuto: Int,
        timestampUnixSec: Long
    ): Response<NuoviMessaggiResponse> {
        return serverlessManager.manageServerProblem({
            // Only idAuto and the timestamp reach the service call.
            interfacciaRetrofit.getNuoviMessaggiDa(
                idAuto,
                timestampUnixSec
            )
        })
    }

    override suspend fun deleteCandidate(params: Login2Request): Response<RSResult> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.deleteCandidate(params) })
    }

    override suspend fun deleteVerifiedCandidate(idCandidato: Int): Response<RSResult> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.deleteVerifiedCandidate() })
    }

    /** The review's suggestions as a support ticket of the logged candidate (secured/CreateTicket). */
    suspend fun createTicket(feedback: FeedbackValutazioni, context: Context): Response<RSResult> {
        // The logged candidate is read at call time, so a ticket built before login or after
        // logout uses whatever candidatoLoggato holds at that moment.
        val candidato = CandidatoLoggatoInfo.candidatoLoggato
        // A null IDAuto is sent as 0.
        val ticket = TicketFeedback(feedback, candidato.IDCandidato, candidato.IDAuto ?: 0)
        return serverlessManager.manageServerProblem({
            // Title and Body are built by TicketFeedback and sent as a two-key map, which the
            // Retrofit converter serializes as the request body.
            interfacciaRetrofit.createTicket(mapOf("Title" to ticket.createTitle(), "Body" to ticket.createBodyTicket()))
        })
    }

    override suspend fun authenticateInSgc(
        idCandidato: Int,
        production: Boolean
    ): Response<SharedToken> {
        // The production flag is forwarded as given to the service call.
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.authenticateInSgc(production) })
    }

    override suspend fun saveNotificationData(request: SaveNotificationRequest): Response<RSResult> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.saveNotificationData(request) })
    }

    override suspend fun mediaDetails(request: MediaDetailsRequest): Response<MediaDetailResponse> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.mediaDetails(request) })
    }

    override suspend fun accountLogin(request: AccountLoginRequest): Response<AccountLoginResponse> {
        return serverlessManager.manageServerProblem({ interfacciaRetrofit.accountLogin(request) })
    }

    override suspend fun accountSynchronization(
        request: AccountSynchronizationRequest,
        attempts: Int,
        forceServerLess: Boolean
    ): Response<AccountSynchronizationResponse> {
        // RetryOptions is built positionally here, so the argument order must match its
        // constructor. No retryCondition is passed, so whatever default RetryOptions defines
        // applies.
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.accountSynchronization(request) },
            RetryOptions(attempts, forceServerLess)
        )
    }

    override suspend fun accountRegistration(request: AccountRegistrationRequest): Response<AccountRegistrationResponse> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.accountRegistration(request) }
        )
    }

    override suspend fun joinCredentials(request: JoinCredentialsRequest): Response<AccountLoginResponse> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.joinCredentials(request) }
        )
    }

    override suspend fun passwordReset(request: PasswordResetRequest): Response<RSResult> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.passwordReset(request) }
        )
    }

    override suspend fun emailValidation(request: EmailValidationRequest): Response<EmailValidationResponse> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.emailValidation(request) }
        )
    }

    override suspend fun quizCodeValidation(request: QuizCodeValidationRequest): Response<QuizCodeValidationResponse> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.quizCodeValidation(request) }
        )
    }

    override suspend fun emailAvailable(request: EmailValidationRequest): Response<EmailValidationResponse> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.emailAvailable(request) }
        )
    }

    override suspend fun passwordValidation(request: PasswordValidationRequest): Response<RSResult> {
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.passwordValidation(request) }
        )
    }

    override suspend fun regenToken(token: String): Response<SharedToken> {
        // The "Bearer " prefix is added here, so callers must pass the raw token; a token that
        // already has the prefix would end up with it twice.
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.regenToken("Bearer $token") }
        )
    }

    override suspend fun getPodcast(kid: Int, etag: String?): Response<PodcastsResponse> {
        // A null etag is forwarded as null; how it ends up in the request depends on the
        // annotation on getPodcast.
        return serverlessManager.manageServerProblem(
            { interfacciaRetrofit.getPodcast(kid, etag) }
        )
    }

    /**
     * Always true, since a constructed instance already has its RetroService and needs no separate
     * setup.
     */
    override fun isInitialized(): Boolean = true
}
