/*
 * Keeps a candidate's driving-lesson agenda in sync with a secondary Firebase Realtime Database
 * app, scoped to the candidate's school node. The caller first runs retriveAgendaGuidaInstance to
 * bind the database and auth, then setHandlerAgenda to pick the callbacks and derive the child
 * references, and only then getAppuntamentiAgendaGuide. That call fetches a custom token over
 * Retrofit and signs in with it. On successful sign-in four value listeners start, each turning
 * its snapshot into a model and passing it to the matching HandlerAgendaEvents callback, and an
 * open timestamp is written on an IO coroutine. closeObserver detaches the listeners and
 * signOutFromAgendaGuide ends the session.
 */
package com.bririvia.sidaquizapp.firebase

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.main.agenda.utils.HandlerAgendaEvents
import com.bririvia.sidaquizapp.quizappmodelclass.Capabilities
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttore
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttori
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotate
import com.bririvia.sidaquizapp.quizappmodelclass.Prenotazione
import com.bririvia.sidaquizapp.quizappmodelclass.Veicoli
import com.bririvia.sidaquizapp.quizappmodelclass.Veicolo
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCallInterface
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Deprecated(
    message = "Da sostituire con RealtimeDrivingRepository",
    replaceWith = ReplaceWith(
        "RealtimeDrivingRepository",
        "com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.RealtimeMeetingRepository"
    ),
    level = DeprecationLevel.WARNING
)
class FirebaseManagerAgendaGuide(
    val candidato: Candidato,
    private val retroTokenInstance: RetrofitTokenCallInterface
) {

    /**
     * Thread scope
     */
    private val firebaseJob = SupervisorJob()
    /**
     * Background scope for sendAgendaOpened; the SupervisorJob keeps one failed launch from
     * cancelling the scope for later ones.
     */
    private val firebaseScope = CoroutineScope(Dispatchers.IO + firebaseJob)

    /**
     * These fields keep the listener instances returned on registration so closeObserver can
     * detach them; each is paired with the matching reference field below.
     */
    private var observerGuide : ValueEventListener? = null
    private var observerVeicoli : ValueEventListener? = null
    private var observerIstruttori : ValueEventListener? = null
    private var observerCapabilities : ValueEventListener? = null

    /**
     * These stay null until setDatabaseRef runs with a bound database. Every use goes through safe
     * calls, so a null reference means the listener is silently never attached.
     */
    private var refGuide : DatabaseReference?= null
    private var refVeicoli : DatabaseReference?= null
    private var refGIstruttori : DatabaseReference?= null
    private var refCapabilities : DatabaseReference?= null

    private var auth: FirebaseAuth? = null
    private var database : DatabaseReference? = null

    /**
     * This default instance receives events until setHandlerAgenda replaces it.
     */
    private var handlerAgenda : HandlerAgendaEvents = HandlerAgendaEvents()

    /**
     * Set on the first prenotazioni event, even an empty one, and never reset by closeObserver.
     */
    private var guideLoaded: Boolean = false

    /**
     * Returns false, leaving database and auth null, when AgendaConfigurator yields no app; the
     * later safe calls then do nothing. The root path is autoscuole/<iDMultisede>.
     */
    fun retriveAgendaGuidaInstance(context: Context) : Boolean {
        val secondaryApp = AgendaConfigurator(context).configure()
        if (secondaryApp == null) {
            return false
        }
        database = Firebase.database(secondaryApp)
            .reference.child("autoscuole").child(candidato.iDMultisede)
        auth = Firebase.auth(secondaryApp)
        return true
    }

    suspend fun getAppuntamentiAgendaGuide() {
        try {
            // An empty school id is turned into an exception so it goes through the same catch as
            // other failures and is only logged.
            if (candidato.iDMultisede.isEmpty()) {
                throw Exception("Attenzione, il candidato non è connesso a nessuna autoscuola")
            }
            val response = retroTokenInstance.getFirebaseAgendaGuideAuthenticationToken()
            val rawToken = response.body()

            // A null token body skips sign-in entirely, so no listener starts and nothing is
            // reported to the caller.
            rawToken?.let {
                auth?.signInWithCustomToken(rawToken)?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        LogManager.d("signInWithCustomToken Agenda", "Autenticazione completata")
                        // Listeners start only after authentication completes, inside the Firebase
                        // completion callback, not within this suspend function.
                        getDatiAgendaGuide()
                        sendAgendaOpened()
                    } else {
                        LogManager.d("signInWithCustomToken Agenda", "Autenticazione fallita ${task.exception}")
                    }
                }
            }

        } catch (e: Exception) {
            // Only connection problems, as classified by ErrorMessageUtils, reach the caller;
            // every other failure is swallowed after logging.
            val errorMessageAdapter = ErrorMessageUtils(e)
            if (errorMessageAdapter.isMyConnectionProblem()) {
                throw e
            }
            LogManager.d("getAppuntamentiAgendaGuide", e.toString())
        }
    }

    /**
     * Must run after retriveAgendaGuidaInstance, since it reads database. It is called from
     * setHandlerAgenda, so that call order matters.
     */
    private fun setDatabaseRef() {
        refVeicoli = database?.child("veicoli")
        refGuide = database?.child("prenotazioni")?.child("prenotate")
        refGIstruttori = database?.child("istruttori")
        refCapabilities = database?.child("capabilities")
    }

    fun setHandlerAgenda(handlerAgenda: HandlerAgendaEvents) {
        this.handlerAgenda = handlerAgenda
        setDatabaseRef()
    }

    /**
     * The handlers are read at this point, so a later setHandlerAgenda does not reroute listeners
     * that are already attached.
     */
    private fun getDatiAgendaGuide() {
        getCapabilities(handlerAgenda.handleCapabilities)
        getDatiIstruttori(handlerAgenda.handleDatiIstruttori)
        getDatiVeicoli(handlerAgenda.handleDatiVeicoli)
        getDatiPrenotazioni(handlerAgenda.handleDatiPrenotazione)
    }

    private fun getCapabilities(handleCapabilities: (capabilities: Capabilities) -> Unit) {
        observerCapabilities = refCapabilities?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val capabilities = snapshot.getValue(Capabilities::class.java)
                // A missing or unmappable capabilities node is passed on as a default Capabilities
                // rather than null.
                handleCapabilities(capabilities ?: Capabilities())
            }
            override fun onCancelled(error: DatabaseError) {
                LogManager.d("DatiAgendaGuide", error.toString())
            }
        })
    }

    private fun getDatiVeicoli(handleDatiVeicoli: (veicoli: Veicoli) -> Unit) {
        observerVeicoli = refVeicoli?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val veicoli = convertSnapshotToVeicoli(snapshot)
                handleDatiVeicoli(veicoli)
            }
            override fun onCancelled(error: DatabaseError) {
                LogManager.d("DatiAgendaGuide", error.toString())
            }
        })
    }

    private fun getDatiIstruttori(handleDatiIstruttori: (istruttori: Istruttori) -> Unit) {
        observerIstruttori = refGIstruttori?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val istruttori = convertSnapshotToIstruttori(snapshot)
                handleDatiIstruttori(istruttori)
            }
            override fun onCancelled(error: DatabaseError) {
                LogManager.d("DatiAgendaGuide", error.toString())
            }
        })
    }

    private fun getDatiPrenotazioni(handleDatiPrenotazione: (prenotate: Map<String,Prenotazione>) -> Unit) {
        // Server-side query restricting prenotate to children whose id_web_candidato equals this
        // candidate; if the chain is null, only a log line records it.
        refGuide?.orderByChild("id_web_candidato")?.equalTo(candidato.IDCandidato)?.let {
            observerGuide = it.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Fires on every change of the query result, so the handler receives the full
                    // current map each time, not a delta.
                    guideLoaded = true
                    handleDatiPrenotazione(convertSnapshotToPrenotate(snapshot))
                }

                override fun onCancelled(error: DatabaseError) {
                    LogManager.d("DatiAgendaGuide", error.toString())
                }
            })
        } ?: LogManager.d("getDatiPrenotazioni", "query refGuide null")
    }

    /**
     * Children that map to null are dropped, and keys are the child node keys. For example,
     * children a (id_web_candidato 5) and b (7) with candidate 5 give the map {a}; the filter
     * repeats the query condition on the client side.
     */
    fun convertSnapshotToPrenotate(dataSnapshot: DataSnapshot?): Map<String,Prenotazione> {
        val prenotate = Prenotate()
        val mappaPrenotate = prenotate.prenotate
        mappaPrenotate.clear()
        if (dataSnapshot != null) {
            dataSnapshot.children.forEach { child ->
                val prenotazione = child.getValue(Prenotazione::class.java)
                if (prenotazione != null) {
                    mappaPrenotate[child.key!!] = prenotazione
                }
            }
        }

        // Filtro le prenotazioni del candidato interessato
        val filtrata = prenotate.prenotate.filter { entry -> entry.value.id_web_candidato == candidato.IDCandidato }
        return filtrata
    }

    /**
     * Follows the same pattern as the other converters: a null snapshot gives an empty Veicoli,
     * and each non-null child is stored under its node key.
     */
    fun convertSnapshotToVeicoli(dataSnapshot: DataSnapshot?): Veicoli {
        val veicoli = Veicoli()
        val mappaVeicoli = veicoli.veicoli
        mappaVeicoli.clear()

        if (dataSnapshot != null) {
            dataSnapshot.children.forEach { child ->
                val veicolo = child.getValue(Veicolo::class.java)
                if (veicolo != null) {
                    mappaVeicoli[child.key!!] = veicolo
                }
            }
        }
        return veicoli
    }

    /**
     * A fresh Istruttori is built for each snapshot, so instructors removed from the database are
     * absent from the next result instead of lingering.
     */
    fun convertSnapshotToIstruttori(dataSnapshot: DataSnapshot?): Istruttori {
        val istruttori = Istruttori()
        val mappaIstruttori = istruttori.istruttori
        mappaIstruttori.clear()

        if (dataSnapshot != null) {
            dataSnapshot.children.forEach { childSnapshot ->
                val istruttore = childSnapshot.getValue(Istruttore::class.java)
                if (istruttore != null) {
                    mappaIstruttori[childSnapshot.key!!] = istruttore
                }
            }
        }
        return istruttori
    }

    private inline fun <reified T> parseKeyValue(mappa: MutableMap<String, T>, dataSnapshot: DataSnapshot?) {
        mappa.clear()
        if (dataSnapshot != null) {
            dataSnapshot.children.forEach { childSnapshot ->
                val value = childSnapshot.getValue(T::class.java)
                if (value != null) {
                    mappa[childSnapshot.key!!] = value
                }
            }
        }
    }

    /**
     * Fire-and-forget: the write happens after sign-in, with the timestamp taken from the Retrofit
     * service, under messaggi/last_open/<IDCandidato>.
     */
    private fun sendAgendaOpened() {
        firebaseScope.launch {
            val currentDate = retroTokenInstance.requestTimestamp()
            // When the timestamp is empty, nothing is written, so the previously stored open time
            // stays.
            if (currentDate.isEmpty()) {
                LogManager.d("sendAgendaOpened", "data vuota")
                return@launch
            }
            database?.child("messaggi")?.child("last_open")?.child(candidato.IDCandidato.toString())?.setValue(currentDate)
        }
    }

    /**
     * Each field is nulled after removal, so a second call skips the removal. The reference fields
     * are kept, so a new sign-in can attach listeners again.
     */
    fun closeObserver() {
        observerGuide?.let { refGuide?.removeEventListener(it) }
        observerGuide = null

        observerVeicoli?.let { refVeicoli?.removeEventListener(it) }
        observerVeicoli = null

        observerIstruttori?.let { refGIstruttori?.removeEventListener(it) }
        observerIstruttori = null

        observerCapabilities?.let { refCapabilities?.removeEventListener(it) }
        observerCapabilities = null
    }

    /**
     * This does not detach listeners; closeObserver handles that separately.
     */
    fun signOutFromAgendaGuide() {
        auth?.signOut()
    }

    val isGuideLoaded: Boolean get() {
        return guideLoaded
    }

    /**
     * Drops and reopens the connection of the database instance behind the school reference; any
     * exception is handed to CodeUtils.traceAnyExceptionMain under the tag forceToOnline.
     */
    fun forceToOnline() {
        CodeUtils.traceAnyExceptionMain("forceToOnline") {
            database?.database?.apply {
                goOffline()
                goOnline()
            }
        }
    }
}
