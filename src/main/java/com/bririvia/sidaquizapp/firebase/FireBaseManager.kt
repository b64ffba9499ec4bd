/*
 * Connects one client to a classroom session and to its meeting invitations, using the Realtime
 * Database and Auth of a separately configured FirebaseApp. retriveAulaInstance must succeed
 * first: every later read or write goes through the database and auth it stores, and while they
 * are null those calls do nothing. Session updates come from a listener on
 * sessioni_aula/<idSessione>, which registers this terminal under terminali_connessi and passes
 * each parsed node to handleStateChanged. Meeting lists come from a query on the same root
 * filtered by id_school and are parsed by prepareAulaRooms. The closing methods detach both
 * listeners but keep the stored references, so final writes can still reach them.
 */
package com.bririvia.sidaquizapp.firebase

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.OnResultsSnapshot
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.firebase.listeners.ReauthenticateQueryEventListener
import com.bririvia.sidaquizapp.firebase.listeners.ReauthenticateReferenceEventListener
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.quizappmodelclass.RisposteSondaggio
import com.bririvia.sidaquizapp.quizappmodelclass.TerminaliConnessi
import com.bririvia.sidaquizapp.shared.logger.LogManager

@Deprecated("Da sostituire con RealtimeMeetingRepository appena coprirà tutte le funzionalità di questa classe")
class FireBaseManager {
    /**
     * The default empty lambda is replaced in retriveAulaInstance. It is handed to each listener
     * wrapper together with the reference or query being watched.
     */
    private var reAuthenticate: ((() -> Unit) -> Unit) = {}
    private var auth: FirebaseAuth? = null
    private var firebaseApp: FirebaseApp? = null
    private var database: DatabaseReference? = null
    private var observerAula: ValueEventListener? = null
    private var observerMeetings: ValueEventListener? = null

    private var refIdSessione: DatabaseReference? = null
    /**
     * IDCandidato is dereferenced with !! in connectInAula, disconnectFromAula and
     * sendInviteStatus, so it must be set before those run. IDMulti is the value the meetings
     * query matches against id_school.
     */
    var candidato : Candidato = Candidato()
    /**
     * Set to true by any successful snapshot in checkIfSessionExist, keepObserving or observeOnce,
     * and never set back to false, so it reports whether at least one load has completed on this
     * instance.
     */
    private var meetingLoaded = false

    private var queryMeeting : Query? = null

    /**
     * Holds the push key generated when this terminal registers under a new child. It is used only
     * inside connectInAula.
     */
    private var terminaliConnessiNodeID: String? = null
    /**
     * Stays null until the first parsed session snapshot, then is reassigned on every later one
     * and never cleared. Because of this, connectInAula can only be reached from the first parsed
     * snapshot of this instance.
     */
    private var sessioneAula: NodoSessioneData? = null
    /**
     * Replaced by subscribeToSession. It receives an empty NodoSessioneData when the session node
     * is missing or parses to null.
     */
    var handleStateChanged: ((stato: NodoSessioneData) -> Unit) = {}

    /**
     * Set by hasInvitedToRoom and not cleared by closeObserver, so sendInviteStatus can still
     * write after the observers are closed. Before hasInvitedToRoom it is null, and
     * sendInviteStatus writes nothing.
     */
    private var refMeetings: DatabaseReference? = null

    /**
     * Counter added to each session snapshot log line and incremented on every delivery, so the
     * log shows how many updates this instance has received.
     */
    private var debug = 0
    /**
     * Returns false and leaves all state untouched when the configurator yields no instance. On
     * true, database points at the root of that app's database and auth is bound to the same app.
     * The log prints "null" while no user is signed in.
     */
    fun retriveAulaInstance(
        context: Context,
        reauthenticate: ((() -> Unit) -> Unit),
    ): Boolean {

        val firebaseApp = AulaInterattivaConfigurator(context).istance

        if (firebaseApp != null) {
            this.firebaseApp = firebaseApp
            this.database = Firebase.database(firebaseApp).reference
            this.auth = Firebase.auth(firebaseApp)
            this.reAuthenticate = reauthenticate
            LogManager.d("retriveAulaInstance", this.auth?.currentUser?.uid.toString())
            return true
        }

        return false
    }

    fun subscribeToSession(
        handleStateChanged: (nodo: NodoSessioneData) -> Unit,
        idSessione: String
    ){
        this.handleStateChanged = handleStateChanged
        // refIdSessione is replaced here, so this must come before observeAulaInRealtime.
        // Any previous observerAula is removed first, from the reference it was registered on.
        removeSessioneObserver()
        // While database is still null this leaves refIdSessione null, and observeAulaInRealtime
        // then attaches nothing.
        this.refIdSessione = database?.child("sessioni_aula")?.child(idSessione)
        LogManager.d("subscribeToSession", idSessione)

        observeAulaInRealtime()
    }

    private fun connectInAula(terminaliConnessi: TerminaliConnessi){
        // Written with 1 here, while disconnectFromAula writes 0 for the same candidate id.
        val terminale = TerminaliConnessi(1, candidato.IDCandidato!!)

        // When keyTerminale is empty, a new child is created with push, whose key is generated on
        // the client before any write. Otherwise the existing child is overwritten in place, so
        // the terminal keeps a single entry.
        if (terminaliConnessi.keyTerminale.isEmpty()) {
            terminaliConnessiNodeID =
                refIdSessione?.child("terminali_connessi")?.push()?.key
            // The write is skipped when no key was obtained, for example when refIdSessione is
            // null.
            if (terminaliConnessiNodeID != null) {
                refIdSessione?.child("terminali_connessi")?.child(terminaliConnessiNodeID!!)
                    ?.setValue(terminale)
            }
        } else {
            LogManager.d("connectInAula", terminaliConnessi.keyTerminale)
            refIdSessione?.child("terminali_connessi")?.child(terminaliConnessi.keyTerminale)
                ?.setValue(terminale)
        }
    }

    private fun observeAulaInRealtime() {
        LogManager.d("observeAulaInRealtime", "addValueEventListener")
        removeSessioneObserver()
        // If refIdSessione is null the call is not made and its arguments, including
        // refIdSessione!!, are not evaluated, so observerAula stays null. Failures are only
        // logged, and handleStateChanged is not called for them.
        observerAula = refIdSessione?.addValueEventListener(
            ReauthenticateReferenceEventListener(
                OnResultsSnapshot(onSucceeded = { snapshot ->
                    //CHIAMATO ANCHE A SESSIONE INESISTENTE
                    LogManager.d("observeAulaInRealtime", (++debug).toString() + " $snapshot")
                    var stato = NodoSessioneData()
                    if (snapshot.exists()) {
                        val value = snapshot.getValue(NodoSessioneData::class.java)
                        if (value != null) {
                            val terminali = snapshot.child("terminali_connessi")

                            // The terminali_connessi child and the candidate id are passed in
                            // before isEmptyOrNotConnected is asked, so that check runs on a value
                            // that already has them.
                            value.setTerminaleConnesso(terminali, this.candidato.IDCandidato)
                            // Example: the first snapshot shows no registration, so connectInAula
                            // writes. That write changes the node and the listener fires again,
                            // but sessioneAula is set by then, so the second delivery does not
                            // write again.
                            if (sessioneAula == null && value.isEmptyOrNotConnected()) {
                                connectInAula(value.terminaliConnessi)
                            }
                            sessioneAula = value
                            stato = value
                        }
                    }
                    handleStateChanged(stato)
                }, onFailed = {
                    LogManager.e(
                        "observeAulaInRealtime",
                        "loadPost:onCancelled ${it.toString()}",
                    )
                }),
                reAuthenticate,
                refIdSessione!!,
            )
        )
    }

    /**
     * refIdSessione itself is kept, so writes to the session after closing still reach the same
     * node.
     */
    private fun removeSessioneObserver(){
        if (observerAula != null) {
            LogManager.d("closeObserver", "observerAula")
            refIdSessione?.removeEventListener(observerAula!!)
            observerAula = null
        }
    }
    /**
     * keepObserving attaches the meetings listener to the query, so it is removed from both
     * refMeetings and queryMeeting. A listener attached by observeOnce is never stored in
     * observerMeetings, so it is not removed here.
     */
    fun closeObserver() {
        LogManager.d("closeObserver", "closeObserver")


        //CLEAR MEETINGS OBSERVER
        if (observerMeetings != null){
            refMeetings?.removeEventListener(observerMeetings!!)
            queryMeeting?.removeEventListener(observerMeetings!!)
        }

        //CLEAR SESSIONE OBSERVER
        removeSessioneObserver()

        observerMeetings = null
        queryMeeting = null
    }

    /**
     * Same steps as fineLezione: observers are closed first, then signOutFromAula is called.
     */
    fun removeObserverAndDisconnect() {
        this.closeObserver()
        this.signOutFromAula()
    }

    fun fineLezione() {
        this.closeObserver()

        this.signOutFromAula()
    }

    fun rispondiAlQuiz(risposteSondaggio: RisposteSondaggio) {
        // Each answer goes under a new push key in the session last set by subscribeToSession or
        // checkIfSessionExist, so repeated calls add entries instead of overwriting.
        refIdSessione?.child("sondaggio")?.child("risposte")?.push()?.setValue(risposteSondaggio)
    }

    fun disconnectFromAula(terminaleKey: String) {
        // Once closeObserver has run, the session listener is gone, so the write below does not
        // reach handleStateChanged. refIdSessione survives closeObserver, so the write still
        // targets the current session. An empty terminaleKey skips the write.
        this.closeObserver()

        if (terminaleKey.isNotEmpty()) {
            refIdSessione?.child("terminali_connessi")?.child(terminaleKey)
                ?.setValue(TerminaliConnessi(0, candidato.IDCandidato!!))
        }

        this.signOutFromAula()
    }

    fun checkIfSessionExist(
        handleSessionExist:(value: DataSnapshot) -> Unit,
        idSessione: String
    ){
        LogManager.d("checkIfSessionExist", "addListenerForSingleValueEvent")

        // Later rispondiAlQuiz and disconnectFromAula writes go to this session. The raw snapshot
        // is passed on even when the node does not exist, and on failure handleSessionExist is not
        // called.
        refIdSessione = database?.child("sessioni_aula")?.child(idSessione)

        refIdSessione?.addListenerForSingleValueEvent(
            ReauthenticateReferenceEventListener(
                OnResultsSnapshot(onSucceeded = {
                    meetingLoaded = true
                    handleSessionExist(it)
                }, onFailed = {
                    LogManager.e(
                        "checkIfSessionExist",
                        it.toString(),
                    )
                }),
                reAuthenticate,
                refIdSessione!!,
                true
            )
        )
    }

    fun authenticate(token: String, onCompleteListener: (task: Task<AuthResult>) -> Unit) {
        // If auth is null, nothing happens and onCompleteListener is never called. Otherwise it
        // receives the task whether sign-in succeeded or failed.
        auth?.signInWithCustomToken(token)?.addOnCompleteListener { task ->
            onCompleteListener(task)
        }
    }

    fun signOutFromAula() {
    }
    fun hasInvitedToRoom(
        handleAgendaMeeting: (meetings: List<NodoSessioneData>) -> Unit,
        observeOnce: Boolean = false
        ) {
        refMeetings = database?.child("sessioni_aula")
        // Matches the session nodes whose id_school equals candidato.IDMulti.
        queryMeeting =
            refMeetings?.orderByChild("id_school")?.equalTo(candidato.IDMulti)

        LogManager.d("hasInvitedToRoom", auth?.currentUser?.uid.toString())

        beginObserver(observeOnce, handleAgendaMeeting)
    }

    private fun beginObserver(
        observeOnce: Boolean,
        handleAgendaMeeting: (meetings: List<NodoSessioneData>) -> Unit
    ) {
        when (queryMeeting) {
            // queryMeeting is null only when database was null. The caller then gets an empty list
            // at once instead of waiting.
            null -> {
                handleAgendaMeeting(listOf())
            }
            else -> {
                if (observeOnce) {
                    observeOnce(queryMeeting, handleAgendaMeeting)
                } else {
                    keepObserving(queryMeeting, handleAgendaMeeting)
                }
            }
        }
    }

    private fun keepObserving(
        queryMeeting: Query?,
        handleAgendaMeeting: (meetings: List<NodoSessioneData>) -> Unit
    ) {
        LogManager.d("keepObserving", "begin")
        // Stored in observerMeetings so closeObserver can detach it. Every change delivers the
        // whole filtered list again.
        observerMeetings = queryMeeting?.addValueEventListener(
            ReauthenticateQueryEventListener(
                OnResultsSnapshot(onSucceeded = { snapshot ->
                    meetingLoaded = true
                    handleAgendaMeeting(
                        prepareAulaRooms(
                            candidato.IDCandidato, snapshot
                        )
                    )
                    LogManager.d("keepObserving", "OnDataChange $snapshot")
                }, onFailed = {
                    LogManager.e("keepObserving", "onFailed $it")
                }), reAuthenticate, queryMeeting
            )
        )
    }

    private fun observeOnce(
        queryMeeting: Query?,
        handleAgendaMeeting: (meetings: List<NodoSessioneData>) -> Unit
    ) {
        // A single read whose listener is not stored. On failure the handler is not called.
        queryMeeting?.addListenerForSingleValueEvent(
            ReauthenticateQueryEventListener(
                OnResultsSnapshot(onSucceeded = {
                    meetingLoaded = true
                    LogManager.d("observeOnce", "onSucceeded")
                    handleAgendaMeeting(
                        prepareAulaRooms(
                            candidato.IDCandidato, it
                        )
                    )
                }, onFailed = { LogManager.d("observeOnce", "onFailed") }),
                reAuthenticate, queryMeeting, true
            )
        )
    }

    fun sendInviteStatus(modalita: EMeetingResponse, idSessione: String) {
        // Needs refMeetings from hasInvitedToRoom. modalita.value is stored under the candidate id
        // converted to a string key.
        refMeetings?.child(idSessione)?.child("meeting")?.child("lista_candidati")
            ?.child(candidato.IDCandidato!!.toString())
            ?.setValue(modalita.value)
    }

    /**
     * Example: three children arrive. One throws while parsing and is logged and skipped; one ends
     * with stato_invito equal to NOT_SET.value and is filtered out; the result holds one entry. A
     * null snapshot gives an empty list.
     */
    private fun prepareAulaRooms(idCandidato: Int, dataSnapshot: DataSnapshot?) : List<NodoSessioneData>{
        var meetingsList: List<NodoSessioneData> = listOf()
        when(dataSnapshot){
            null -> {}
            else -> {
                val list = mutableListOf<NodoSessioneData>()
                dataSnapshot.children.forEach { snapshot ->
                    when (snapshot) {
                        null -> {}
                        else -> try {
                            val meeting = snapshot.getValue(NodoSessioneData::class.java)
                            when (meeting) {
                                null -> {}
                                else -> {
                                    // idSessione is filled from the child key under sessioni_aula.
                                    meeting.idSessione = snapshot.key!!
                                    // Runs before the filter below, so the filter sees the status
                                    // set here for this candidate.
                                    meeting.meeting.setInviteStatus(idCandidato)
                                    list.add(meeting)
                                }
                            }
                        } catch (e: Exception) {
                            LogManager.d("prepareAulaRooms Exception", "$e, json = $snapshot")
                        }
                    }
                }
                meetingsList = list.filter { it.meeting.stato_invito != EMeetingResponse.NOT_SET.value }
            }
        }
        return meetingsList
    }

    fun forceToOnline() {
        // Going offline and then online makes the client reconnect. The block is skipped when
        // database is null.
        CodeUtils.traceAnyExceptionMain("forceToOnline") {
            this.database?.database?.let {
                it.goOffline()
                it.goOnline()
            }
        }
    }

    fun isMeetingLoaded(): Boolean = meetingLoaded
}
