/*
 * Signs in to a separately configured Firebase app with a custom token fetched through Retrofit,
 * then writes candidate data to the realtime database. The data goes under authentication_request
 * at a path derived from the session code, or under connection_request keyed by session id.
 * retriveSIDAAuthInstance must run first; until it succeeds, database and auth stay null and the
 * flows end with false. Both login and connectionWithGestione go through authenticateAndExecute,
 * which stores the completion callback in onCompletionAction. onCompletionAndSignOut later signs
 * out and calls that stored callback, so flows that overlap on one instance share it.
 */
package com.bririvia.sidaquizapp.firebase.authenticator

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.bririvia.sidaquizapp.firebase.SIDAAuthConfigurator
import com.bririvia.sidaquizapp.firebase.authmodel.ConnectionQuizAppData
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode
import com.bririvia.sidaquizapp.main.qrscanner.models.ConnectionLambdas
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCallInterface
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class FirebaseManagerSIDAAuth(
    private val retroTokenInstance: RetrofitTokenCallInterface,
    private val sessionUserRetriever: SessionUserRetriever
) {

    /**
     * Set only by retriveSIDAAuthInstance, and left unchanged when the configurator returns no
     * app.
     */
    private var database: DatabaseReference? = null
    private var auth: FirebaseAuth? = null
    /**
     * Holds the callback of the most recent flow; starting a new flow replaces the callback of any
     * flow still pending.
     */
    private var onCompletionAction: (Boolean) -> Unit = {}

    /**
     * Returns true after binding database and auth to the configured app, or false with both
     * fields untouched.
     */
    fun retriveSIDAAuthInstance(context: Context): Boolean {
        // Initialize Firebase Auth
        val app = SIDAAuthConfigurator(context).configure()
        if (app != null) {
            database = Firebase.database(app).reference
            auth = Firebase.auth(app)
            return true
        }
        return false
    }

    private suspend fun authenticateAndExecute(
        onCompletion: (Boolean) -> Unit,
        block: () -> Unit
    ) {
        // Stored before the token call so that every ending through onCompletionAndSignOut reaches
        // this flow's callback.
        onCompletionAction = onCompletion
        try {
            // If the token body or auth is null the flow ends with false and a sign-out.
            retroTokenInstance.getSIDAAuthToken().body()?.let { token ->
                auth?.signInWithCustomToken(token)
                    ?.addOnCompleteListener { authTask ->
                        if (authTask.isSuccessful) {
                            // Runs inside the sign-in listener, so the database work starts only
                            // after a successful sign-in.
                            block()
                        } else {
                            // If sign in fails, log the error and sign out.
                            LogManager.d(
                                "QrScannerScreen",
                                "Autenticazione fallita ${authTask.exception}"
                            )
                            onCompletionAndSignOut(false)
                        }
                    }
            } ?: onCompletionAndSignOut(false)
        } catch (e: Exception) {
            // Exceptions from the token call or from starting sign-in end the flow with false,
            // followed by a sign-out.
            LogManager.d("QrScannerScreen", e.toString())
            onCompletion(false)
            signOut()
        }
    }

    suspend fun login(
        sessione: SessionCode,
        onCompletion: (Boolean) -> Unit
    ) {
        // Candidate data is read on the IO dispatcher before sign-in, so the values used are those
        // present when login starts.
        val candidateData = withContext(Dispatchers.IO) { getCandidateLoginData(sessione) }
        authenticateAndExecute(onCompletion) {
            LogManager.d("QrScannerScreen", "Autenticazione completata")
            performSIDAAuth(sessione, candidateData)
        }
    }


    /**
     * Signs out before notifying, so the callback runs with the session already ended.
     */
    fun onCompletionAndSignOut(success: Boolean) {
        LogManager.d("QrScannerScreen", "onCompletionAndSignOut: $success")
        signOut()
        onCompletionAction(success)
    }

    private fun getCandidateLoginData(sessione: SessionCode): ICandidateAuthInfo {
        // isV1_1 sessions send only idweb; any other version also sends the multisite id as
        // school, which must be non-empty for the info to count as valid.
        return if (sessione.isV1_1()) {
            CandidateAuthInfoV11(sessionUserRetriever.idCandidato)
        } else {
            CandidateAuthInfoV12(
                sessionUserRetriever.iDMultisede,
                sessionUserRetriever.idCandidato
            )
        }
    }


    private fun performSIDAAuth(
        sessione: SessionCode,
        candidateData: ICandidateAuthInfo,
    ) {
        // Any missing piece ends the flow with false and a sign-out before anything is written.
        if (database == null || !sessione.isValid() || !candidateData.isInfoValid()) {
            onCompletionAndSignOut(false)
            return
        }
        // An empty path means the session is invalid; for minor version 2 or above, the path comes
        // from the Base64 JSON after the first dash, otherwise it is the raw session id.
        val path = AuthenticationPathParser(sessione).getFirebasePath()
        if (path.isNotEmpty()) {
            // updateChildren merges the map into the node, so valid V12 data sets idweb, source
            // and school without removing other keys there.
            database!!.child("authentication_request").child(path).updateChildren(candidateData.toMap())
                .addOnCompleteListener {
                    onCompletionAndSignOut(it.isSuccessful)
                }
        } else {
            onCompletionAndSignOut(false)
        }

    }

    /**
     * The callback stored here is the one in connectionLambdas, so onCompletionAndSignOut reports
     * to it as well.
     */
    suspend fun connectionWithGestione(
        idSessione: String,
        localConnectionData: ConnectionQuizAppData,
        connectionLambdas: ConnectionLambdas,
    ) {
        authenticateAndExecute(connectionLambdas.onCompletionAction) {
            LogManager.d("QrScannerScreen", "Autenticazione completata")
            performSIDAConnection(idSessione, localConnectionData, connectionLambdas)
        }
    }

    private fun performSIDAConnection(
        idSessione: String, localConnectionData: ConnectionQuizAppData,
        connectionLambdas: ConnectionLambdas
    ) {
        // Requires a non-empty session id and a positive candidate idweb; otherwise the flow ends
        // with false and a sign-out.
        if (idSessione.isNotEmpty() && localConnectionData.idweb_candidato>0) {
            val connectionChild =
                database?.child("connection_request")?.child(idSessione)
            // Without a local quizapp code, the node is read once, the local data is written, and
            // the code is taken from the value read before that write.
            if (localConnectionData.quizapp_code.isEmpty()) {
                // Non ho il codice, invio i miei dati al server
                if (connectionChild != null) {
                    connectionChild.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // Prendi i dati dal server aggiornati
                            // Se sono maggiori di zero li uso
                            val valueFromServer =
                                snapshot.getValue(ConnectionQuizAppData::class.java)
                            // Invia i dati al server, con il metodo update e onCompleteListener
                            if (valueFromServer != null) {
                                // The server value read beforehand decides the result; the outcome
                                // of this write is only logged.
                                sendConnectionData(
                                    connectionChild,
                                    localConnectionData
                                ) { completedSuccess ->
                                    LogManager.d(
                                        "QrScannerScreen",
                                        "Esito invio dati al server: $completedSuccess, Non ho il codice, dal server: $valueFromServer"
                                    )
                                    // A non-empty code and a positive autoscuola id are both
                                    // needed to register; for example, a code with
                                    // idweb_autoscuola 0 gives false.
                                    if (valueFromServer.quizapp_code.isNotEmpty() && valueFromServer.idweb_autoscuola>0) {
                                        connectionLambdas.onRegisterCode(valueFromServer)
                                    } else {
                                        connectionLambdas.onCompletionAction(false)
                                    }
                                }

                            } else {
                                // When the snapshot cannot be converted the flow ends with false.
                                LogManager.d("QrScannerScreen", "conversione fallita: $snapshot")
                                connectionLambdas.onCompletionAction(false)
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                            // Ottengo un errore
                            connectionLambdas.onCompletionAction(false)
                        }
                    })
                }

            } else {
                // When a code is already known, the result of the write alone becomes the result.
                LogManager.d("QrScannerScreen", "Ho già il codice, invio i miei dati al server")
                // Ho già il codice, invio i miei dati al server
                sendConnectionData(
                    connectionChild,
                    localConnectionData,
                    connectionLambdas.onCompletionAction
                )
            }
        } else {
            // idweb_candidato non valido o idSessione vuoto, onCompletionAndSignOut(false)
            onCompletionAndSignOut(false)
        }
    }

    /**
     * Reports false at once when the reference is null; otherwise it reports whether
     * updateChildren succeeded.
     */
    private fun sendConnectionData(
        connectionChild: DatabaseReference?,
        localConnectionData: ConnectionQuizAppData,
        onCompletion: (Boolean) -> Unit
    ) {
        connectionChild?.updateChildren(localConnectionData.toMap())
            ?.addOnCompleteListener {
                onCompletion(it.isSuccessful)
            } ?: runBlocking {
            onCompletion(false)
        }
    }


    /**
     * Does nothing when auth was never set.
     */
    private fun signOut() {
        auth?.signOut()
    }

}
