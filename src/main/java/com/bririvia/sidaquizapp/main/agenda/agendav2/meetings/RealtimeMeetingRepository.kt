/*
 * Reads and answers meeting invitations through the Realtime Database of the Firebase app supplied
 * by the interactive class configurator. Each getMeetings call reconnects by rebuilding the
 * DatabaseReferenceMeeting and caching the logged candidate. It then observes that candidate's
 * IDMulti query and passes snapshots, filtered by IDCandidato, to the caller. When the listener
 * calls for reauthentication, a custom token from the Retrofit API signs the user in on the IO
 * scope. Connection errors all go to one callback set through setOnFailedConnection.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.meetings

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.OnResultsSnapshot
import com.bririvia.sidaquizapp.codeutils.extensions.launchWithCatch
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.firebase.listeners.ReauthenticateQueryEventListener
import com.bririvia.sidaquizapp.firebase.model.FirebaseBaseConfig
import com.bririvia.sidaquizapp.login.sociallogin.model.NullTokenException
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiMeeting
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.ConnectException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RealtimeMeetingRepository(
    private val interactiveClassConfig: AulaInterattivaConfigurator,
    private val sessionUserRetriever: SessionUserRetriever,
    private val firebaseAuthTokenAPI: RetrofitTokenCall
) : IMeetingRepository {

    private lateinit var databaseReferenceMeeting: DatabaseReferenceMeeting
    /**
     * A SupervisorJob keeps one failed reauthentication coroutine from cancelling the scope;
     * signOut cancels it to stop pending ones.
     */
    private val meetingsSupervisorJob: CompletableJob = SupervisorJob()
    private val meetingOperationsScope = CoroutineScope(Dispatchers.IO + meetingsSupervisorJob)
    private lateinit var candidato: Candidato
    private var isRepoInitialized: Boolean = false

    /**
     * Defaults to a no-op, so failures reported before a callback is registered are dropped.
     */
    private var onFailedConnection: (Exception?) -> Unit = {}

    override fun setOnFailedConnection(onFailedConnection: (Exception?) -> Unit) {
        this.onFailedConnection = onFailedConnection
    }

    /**
     * Inizializza il repository e ritorna true se è andato tutto a buon fine.
     */
    private fun connectionToRepository(): Boolean {
        // Fields change only when the user is connected and the Firebase app exists; otherwise
        // they keep their earlier values.
        if (sessionUserRetriever.connessoAllAutoscuola()) {
            interactiveClassConfig.istance?.let { firebaseApp ->
                val firebaseConfig = FirebaseBaseConfig(
                    FirebaseAuth.getInstance(firebaseApp),
                    Firebase.database(firebaseApp).reference
                )
                // The old observer is closed before its reference is replaced, so repeated
                // getMeetings calls do not stack listeners on abandoned references.
                if (::databaseReferenceMeeting.isInitialized) databaseReferenceMeeting.closeObserver()
                databaseReferenceMeeting = DatabaseReferenceMeeting(firebaseConfig)
                candidato = sessionUserRetriever.candidatoLoggato
            }
        }
        // Both lateinit fields stay set once assigned, so an earlier successful connection keeps
        // this true even when this call built nothing.
        isRepoInitialized = ::databaseReferenceMeeting.isInitialized && ::candidato.isInitialized
        return isRepoInitialized
    }

    override fun getMeetings(
        handleAgendaMeeting: (ListaAppuntamentiMeeting) -> Unit
    ) {
        // If connecting fails, nothing is registered and handleAgendaMeeting is never called.
        if (connectionToRepository()) {
            // Only ConnectException failures reach onFailedConnection; other errors are just
            // logged, and the listener gets a 12000 ms timeout.
            databaseReferenceMeeting.getObserverMeetingsListener(
                idMulti = candidato.IDMulti!!,
                ReauthenticateQueryEventListener(
                    onResultsSnapshot = OnResultsSnapshot(onSucceeded = { snapshot ->
                        handleAgendaMeeting.invoke(
                            FilterCandidateMeetings(
                                candidato.IDCandidato,
                                snapshot
                            ).filteredNodeMeetings
                        )
                        LogManager.d("keepObserving", "OnDataChange $snapshot")
                    }, onFailed = { error ->
                        LogManager.e("keepObserving", "OnDataChange $error")
                        if (error is ConnectException) onFailedConnection(error)
                    }),
                    ::reAuthenticate,
                    databaseReferenceMeeting.getQueryMeeting(candidato.IDMulti!!),
                    timeoutMms = 12000L
                )
            )
        }
    }

    /**
     * Success of the token call leads to a custom-token sign-in whose completion resumes the
     * listener via completeAuthentication. An unsuccessful token yields NullTokenException, and
     * thrown errors go through onError. A failed sign-in forwards task.exception, which may be
     * null, hence the nullable callback type.
     */
    private fun reAuthenticate(completeAuthentication: () -> Unit) = meetingOperationsScope.launchWithCatch(
        onError = {
            onFailedConnection(it)
        }
    ) {
        firebaseAuthTokenAPI.getTokenAulaInterattiva().let { getFirebaseToken ->
            if (getFirebaseToken.success)
                databaseReferenceMeeting.firebaseBaseConfig.firebaseAuth.signInWithCustomToken(getFirebaseToken.accessToken)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) completeAuthentication()
                        else onFailedConnection(task.exception)
                    }
            else onFailedConnection(NullTokenException())
        }
    }

    /**
     * Runs only after a connection has succeeded, because firebaseBaseConfig is reached through
     * databaseReferenceMeeting.
     */
    override fun forceReconnection() {
        CodeUtils.traceAnyExceptionMain("forceToOnline") {
        if (isRepoInitialized) {
            databaseReferenceMeeting.firebaseBaseConfig.forceToOnline()
        }
        }
    }


    /**
     * Does nothing unless a connection was made, since the observer exists only after one.
     */
    override fun signOut() {
        if (isRepoInitialized) {
            meetingsSupervisorJob.cancel()
            databaseReferenceMeeting.closeObserver()
        }
    }

    /**
     * Requires an earlier successful connection, because it reads both lateinit fields; it writes
     * meetingResponse.value under the candidate's invitation node for sessionId.
     */
    override fun sendMeetingInvitation(
        sessionId: String,
        meetingResponse: EMeetingResponse
    ) {
        databaseReferenceMeeting.getCandidateInvitationReference(
            sessionId,
            candidato.IDCandidato
        ).setValue(meetingResponse.value)
    }

}
