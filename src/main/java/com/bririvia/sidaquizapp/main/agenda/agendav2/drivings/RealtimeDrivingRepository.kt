/*
 * Keeps a candidate's driving-lesson agenda in sync with a Firebase Realtime Database by
 * subscribing to four nodes: lessons, capabilities, instructors and vehicles. Each snapshot
 * updates one shared AgendaGuideCandidato, which is then passed to HandlerAgendaEvents through
 * syncAppointments. getAppuntamentiAgendaGuide must run first: it builds the
 * DatabaseReferenceDriving, signs in with a custom token when needed, and only then starts the
 * listeners. Every listener is wrapped so it can call reAuthenticate itself. Background work runs
 * in an IO scope under a SupervisorJob, and signOut closes the observers and cancels that job.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.OnResultsSnapshot
import com.bririvia.sidaquizapp.codeutils.extensions.launchWithCatch
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.firebase.AgendaConfigurator
import com.bririvia.sidaquizapp.firebase.listeners.ReauthenticateReferenceEventListener
import com.bririvia.sidaquizapp.firebase.model.FirebaseBaseConfig
import com.bririvia.sidaquizapp.login.sociallogin.model.NullTokenException
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaGuideCandidato
import com.bririvia.sidaquizapp.main.agenda.utils.AgendaWithUranus
import com.bririvia.sidaquizapp.main.agenda.utils.HandlerAgendaEvents
import com.bririvia.sidaquizapp.quizappmodelclass.Capabilities
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RealtimeDrivingRepository(
    private val agendaWithUranus : AgendaWithUranus,
    private val agendaConfigurator: AgendaConfigurator,
    private val sessionUserRetriever: SessionUserRetriever,
    private val firebaseAuthTokenAPI: RetrofitTokenCall) : IRealtimeDrivingRepository {

    /**
     * Reassigned on every connection attempt; the lesson converter reads it when each snapshot
     * arrives.
     */
    private lateinit var candidato: Candidato
    /**
     * Replaced on each successful configuration; the previous instance's observers are closed
     * before the swap.
     */
    private lateinit var databaseReferenceDriving : DatabaseReferenceDriving
    /**
     * Becomes true only after the server write succeeds, so a failed write is retried on a later
     * lesson snapshot.
     */
    private var isAgendaOpenedSended = false
    /**
     * True once both lateinit fields are set; forceReconnection and signOut do nothing while it is
     * false.
     */
    private var isInitialized = false
    private var isSGCSchoolAvailable = false
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others; once signOut
     * cancels it, later launches in the scope never run.
     */
    private val drivingSupervisorJob = SupervisorJob()
    private val drivingOperationsScope = CoroutineScope(Dispatchers.IO + drivingSupervisorJob)
    private var handlerAgenda: HandlerAgendaEvents = HandlerAgendaEvents()
    /**
     * The one aggregate every listener mutates and forwards, so each sync carries the latest value
     * of all four nodes. Instructor images are read from agendaWithUranus's cache.
     */
    private var agendaGuideCandidato  =
        AgendaGuideCandidato(getIstructorImg = agendaWithUranus::getCachedInstructorImg)

    /**
     * Returns true once a reference has ever been built. If the user is no longer connected to the
     * school, or configure() returns null, any earlier reference stays and the method still
     * returns true.
     */
    private suspend fun connectionToRepository() : Boolean
    {
        candidato = sessionUserRetriever.candidatoLoggato

        if(sessionUserRetriever.connessoAllAutoscuola())
        {
            agendaWithUranus.setUserIdentifier(candidato)
            // Stored here for isDownloadProfilePicAvailable, which combines it with the capability
            // flag.
            isSGCSchoolAvailable = agendaWithUranus.isSchoolAvaiable()
            agendaConfigurator.configure()?.let { firebaseApp ->
                val firebaseBaseConfig =
                    FirebaseBaseConfig(FirebaseAuth.getInstance(firebaseApp),
                        Firebase.database(firebaseApp).reference)

                // Closing the old observers stops listeners from an earlier connection from still
                // writing into the shared aggregate.
                if (::databaseReferenceDriving.isInitialized) databaseReferenceDriving.closeObserver()
                databaseReferenceDriving = DatabaseReferenceDriving(firebaseBaseConfig, candidato)
            }
        }

       isInitialized = ::databaseReferenceDriving.isInitialized && ::candidato.isInitialized

       return isInitialized
    }

    override fun setHandlerAgenda(handlerAgenda: HandlerAgendaEvents)
    {
        this.handlerAgenda = handlerAgenda
    }

    /**
     * Returns silently when no connection could be set up, so no listener is registered and the
     * handler hears nothing.
     */
    override suspend fun getAppuntamentiAgendaGuide() {
        if(!connectionToRepository())
            return

        // When the user is not signed in, the queries start only inside the success callback of
        // the custom-token sign-in.
        if(databaseReferenceDriving.firebaseBaseConfig.isUserNotConnected())
        {
            reAuthenticate { startAllQuery() }
        }
        else
        {
            startAllQuery()
        }
    }

    /**
     * Each call registers an independent observer. The order does not change the result, because
     * every listener updates its own field of the aggregate.
     */
    private fun startAllQuery()
    {
        LogManager.d("RealtimeDrivingRepository","startAllQuery")
        listenToDrivingSchoolLesson()
        listenToCapabilities()
        listenToInstructors()
        listenToVehicles()
    }

    /**
     * Until the first capabilities snapshot arrives, the flag comes from a default-built
     * Capabilities.
     */
    override fun isDownloadProfilePicAvailable(): Boolean
    {
        LogManager.d("isDownloadProfilePicAvailable","agendaGuideCandidato.capabilities.condividiIstruttore ${agendaGuideCandidato.capabilities.condividiIstruttore}")
        return isSGCSchoolAvailable && (agendaGuideCandidato.capabilities.condividiIstruttore)
    }

    /**
     * A snapshot whose value cannot be read as Capabilities, or is missing, falls back to a
     * default Capabilities instead of keeping the old one.
     */
    private fun listenToCapabilities()
    {
        LogManager.d("listenToCapabilities","listenToCapabilities")
        databaseReferenceDriving.run {
            getObserverCapabilitiesListener(
                ReauthenticateReferenceEventListener(
                    onResultsSnapshot = OnResultsSnapshot(
                        onSucceeded = { dataSnapshot ->
                            agendaGuideCandidato.capabilities = dataSnapshot
                                .getValue(Capabilities::class.java) ?: Capabilities()
                            handlerAgenda.syncAppointments(
                                SyncAgendaGuideCandidato(agendaGuideCandidato, updatedCapabilities =  true))

                            LogManager.d("listenToCapabilities", "OnDataChange $dataSnapshot")
                        },
                        onFailed = { errorDatabase ->
                            LogManager.e("listenToCapabilities", "onFailed $errorDatabase")
                        },
                    ),
                    reAuthenticate = ::reAuthenticate,
                    getDatabaseReferenceCapabilities()
                )
            )
        }
    }

    /**
     * Replaces the whole instructor list on every change and syncs with updatedInstructors set.
     */
    private fun listenToInstructors() {
        databaseReferenceDriving.run {
            getObserverIstruttoriListener(
                ReauthenticateReferenceEventListener(
                    onResultsSnapshot = OnResultsSnapshot(
                        onSucceeded = { dataSnapshot ->
                            agendaGuideCandidato.istruttori = InstructorsConverter(dataSnapshot).instructors
                            handlerAgenda.syncAppointments(
                                SyncAgendaGuideCandidato(agendaGuideCandidato, updatedInstructors = true))

                            LogManager.d("listenToInstructors", "OnDataChange $dataSnapshot")
                        },
                        onFailed = { errorDatabase ->
                            LogManager.e("listenToInstructors", "onFailed $errorDatabase")
                        },
                    ),
                    reAuthenticate = ::reAuthenticate,
                    getDatabaseReferenceIstruttori()
                )
            )
        }
    }

    /**
     * Replaces the whole vehicle list on every change and syncs with updatedVehicles set.
     */
    private fun listenToVehicles() {

        databaseReferenceDriving.run {
            getObserverVeicoliListener(
                ReauthenticateReferenceEventListener(
                    onResultsSnapshot = OnResultsSnapshot(
                        onSucceeded = { dataSnapshot ->
                            agendaGuideCandidato.veicoli = VehiclesConverter(dataSnapshot).vehicles

                            handlerAgenda.syncAppointments(
                                SyncAgendaGuideCandidato(agendaGuideCandidato, updatedVehicles = true))

                            LogManager.d("listenToVehicles", "OnDataChange $dataSnapshot")
                        },
                        onFailed = { errorDatabase ->
                            LogManager.e("listenToVehicles", "onFailed $errorDatabase")
                        },
                    ),
                    reAuthenticate = ::reAuthenticate,
                    getDatabaseReferenceVeicoli()
                )
            )
        }
    }

    /**
     * Only this listener sets an explicit timeout (12000 ms, that is 12 s). It is also the only
     * one that reports a ConnectException to the handler; the others just log failures.
     */
    private fun listenToDrivingSchoolLesson() {

        databaseReferenceDriving.run {
            getObserverGuideListener(
                ReauthenticateReferenceEventListener(
                    onResultsSnapshot = OnResultsSnapshot(
                        onSucceeded = { dataSnapshot ->
                            sendAgendaOpened() // se va tutto bene, notifica di aver aperto al agenda, altrimenti non lo farà perchè non si deve completare la funzione.
                            agendaGuideCandidato.prenotazioni =
                                DrivingAppointmentConverter(dataSnapshot, candidato)
                                    .getDrivingAppointmentId().toMutableList()
                            handlerAgenda.syncAppointments(
                                SyncAgendaGuideCandidato(agendaGuideCandidato, updatedPrenotazioni = true)
                            )

                            LogManager.d("listenToDrivingSchoolLesson", "OnDataChange $dataSnapshot")
                        },
                        onFailed = { errorDatabase ->
                            LogManager.e("listenToDrivingSchoolLesson", "onFailed $errorDatabase")
                            if(errorDatabase is ConnectException)
                                handlerAgenda.onFailedConnection(errorDatabase)
                        },
                    ),
                    reAuthenticate = ::reAuthenticate,
                    getDatabaseReferenceGuides(),
                    timeoutMms = 12000L
                )
            )
        }
    }

    /**
     * Takes a timestamp from the token API and writes it to agendaOpenReference. An empty result
     * skips the write, and exceptions are caught by launchWithCatch.
     */
    private fun sendAgendaOpened()
    {
        if(!isAgendaOpenedSended) {
            drivingOperationsScope.launchWithCatch {
                val currentTimeInMillis = firebaseAuthTokenAPI.requestTimestamp()

                if(currentTimeInMillis.isNotEmpty()) {
                    with(databaseReferenceDriving) {
                        agendaOpenReference
                            .setValue(currentTimeInMillis)
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // The qualified this is needed because this block runs inside
                                    // with(databaseReferenceDriving).
                                    this@RealtimeDrivingRepository.isAgendaOpenedSended = true
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Passed as a function reference into each listener wrapper and also called from
     * getAppuntamentiAgendaGuide. It needs databaseReferenceDriving to be initialized already.
     */
    internal fun reAuthenticate(completeAuthentication : () -> Unit)
    {
        // Errors from the token request are routed to onFailedConnection instead of ending the
        // scope.
        drivingOperationsScope.launchWithCatch(onError = { handlerAgenda.onFailedConnection(it) })
        {
            LogManager.d("RealtimeDrivingRepository","reAuthenticate")
            // A response counts as usable only if it is successful and has a non-null body;
            // anything else is reported as NullTokenException.
            firebaseAuthTokenAPI.getFirebaseAgendaGuideAuthenticationToken().let{ firebaseAuthTokenResponse ->

                if(firebaseAuthTokenResponse.isSuccessful && firebaseAuthTokenResponse.body() != null) {

                    with(databaseReferenceDriving.firebaseBaseConfig) {
                        // Firebase calls the completion listener asynchronously.
                        // completeAuthentication runs only on a successful sign-in, and in
                        // practice it restarts the queries.
                        firebaseAuth.signInWithCustomToken(firebaseAuthTokenResponse.body()!!).addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                completeAuthentication()
                            } else {
                                handlerAgenda.onFailedConnection(task.exception)
                            }
                        }
                    }
                }
                else
                    handlerAgenda.onFailedConnection(
                        NullTokenException()
                    )
            }
        }
    }

    override fun forceReconnection()
    {
        // Any exception thrown while forcing the connection online is traced rather than
        // propagated.
        CodeUtils.traceAnyExceptionMain("forceToOnline")
        {
            if(isInitialized) {
                databaseReferenceDriving.firebaseBaseConfig.forceToOnline()
            }
        }
    }

    /**
     * isInitialized is not reset here, and the cancelled job cannot be restarted, so later
     * coroutine work from this instance never runs.
     */
    override fun signOut() {
        if(isInitialized) {
            databaseReferenceDriving.closeObserver()
            drivingSupervisorJob.cancel()
        }
    }

    /**
     * Removes duplicate instructor ids; for example, lessons with instructors 4, 4 and 7 yield [4,
     * 7]. Before the first lesson snapshot the list is empty.
     */
    private fun getIstructorIds() : List<Int> =
        agendaGuideCandidato.prenotazioni.map { driving -> driving.prenotazione.id_istr}.toSet().toList()

    /**
     * The view is refreshed, as an instructors update, only when downloadInstructor reports that
     * something was downloaded.
     */
    override suspend fun downloadInstructorsProfilePic()
    {
        CodeUtils.traceAnyException("downloadInstructor")
        {
            if(agendaWithUranus.downloadInstructor(getIstructorIds()))
            {
                LogManager.d("downloadInstructor","downloadSomething, refresh view")
                handlerAgenda.syncAppointments(
                    SyncAgendaGuideCandidato(agendaGuideCandidato, updatedInstructors = true))
            }
        }
    }
}
