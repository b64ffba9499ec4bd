package com.bririvia.sidaquizapp.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.bririvia.sidaquizapp.firebase.authmodel.ConnectionQuizAppData
import com.bririvia.sidaquizapp.main.qrscanner.models.ConnectionLambdas
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCallInterface
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.runBlocking

class FirebaseManagerSIDAAuth(private val retroTokenInstance: RetrofitTokenCallInterface)
{
    private var onCompletionAction: (Boolean) -> Unit = {}
    private var auth: FirebaseAuth? = null
    private var database: DatabaseReference? = null

    /**
     * Returns false when SIDAAuthConfigurator yields no app; database and auth then stay null and
     * later calls fail without reaching Firebase.
     */
    fun retriveSIDAAuthInstance(context: Context): Boolean {
        val config = SIDAAuthConfigurator(context).configure()

        return config?.let { app ->
            database = Firebase.database(app).reference
            auth = Firebase.auth(app)
            true
        } ?: run { false }
    }

    private suspend fun authenticateAndExecute(
        onCompletion: (Boolean) -> Unit,
        block: () -> Unit
    ) {
        // Stored so that onCompletionAndSignOut, which runs later from Firebase listeners, reports
        // to the caller of the latest login or connection.
        onCompletionAction = onCompletion

        try {
            val response = retroTokenInstance.getSIDAAuthToken()
            // If the token body is null or auth was never set, the caller is told false at once.
            response.body()?.let { token ->
                auth?.signInWithCustomToken(token)?.run {
                    addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            block()
                        } else {
                            LogManager.d("QrScannerScreen", "Autenticazione fallita ${task.exception}")
                            onCompletionAndSignOut(false)
                        }
                    }
                }
            } ?: onCompletionAndSignOut(false)
        } catch (e: Exception) {
            LogManager.d("QrScannerScreen", e.toString())
            onCompletion(false)
            signOut()
        }
    }

    suspend fun login(
        idSessione: String,
        idCandidato: Int,
        onCompletion: (Boolean) -> Unit
    ) {
        authenticateAndExecute(onCompletion) {
            LogManager.d("QrScannerScreen", "Autenticazione completata")
            performSIDAAuth(idSessione, idCandidato)
        }
    }

    /**
     * Signs out before reporting, so the callback always sees the custom-token session already
     * closed.
     */
    fun onCompletionAndSignOut(success: Boolean) {
        LogManager.d("QrScannerScreen", "onCompletionAndSignOut: $success")
        signOut()
        onCompletionAction(success)
    }

    private fun performSIDAAuth(idSessione: String, idCandidato: Int) {
        // On an empty session id or an id of zero or less the caller gets false and the session
        // is signed out.
        if (idSessione.isEmpty() || idCandidato <= 0) {
            onCompletionAndSignOut(false)
            return
        }

        val authUpdate = mapOf("idweb" to idCandidato)

        // Writes only the idweb field under authentication_request/idSessione; other children of
        // that node are left as they are.
        database?.child("authentication_request")
            ?.child(idSessione)
            ?.updateChildren(authUpdate)
            ?.addOnCompleteListener { task ->
                onCompletionAndSignOut(task.isSuccessful)
            } ?: runBlocking { onCompletionAndSignOut(false) }
    }

    suspend fun connectionWithGestione(
        idSessione: String,
        localConnectionData: ConnectionQuizAppData,
        connectionLambdas: ConnectionLambdas
    ) {
        authenticateAndExecute(connectionLambdas.onCompletionAction) {
            LogManager.d("QrScannerScreen", "Autenticazione completata")
            performSIDAConnection(idSessione, localConnectionData, connectionLambdas)
        }
    }

    private fun performSIDAConnection(
        idSessione: String,
        localConnectionData: ConnectionQuizAppData,
        connectionLambdas: ConnectionLambdas
    ) {
        // Controllo validità dati di connessione
        if (idSessione.isEmpty() || localConnectionData.idweb_candidato <= 0) {
            // Unlike the other connection outcomes, this one also signs out.
            onCompletionAndSignOut(false)
            return
        }

        // Ottengo il riferimento a Firebase
        val connectionChild = database?.child("connection_request")?.child(idSessione)

        // An empty quizapp_code means the code must first be read from the server node before
        // sending local data.
        if (localConnectionData.quizapp_code.isEmpty()) {
            // Caso in cui non abbiamo il codice di connessione

            connectionChild?.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Conversione dei dati in ConnectionQuizAppData
                    val connectionDataComparison = snapshot.getValue(ConnectionQuizAppData::class.java)

                    // A node that is missing or cannot be mapped to ConnectionQuizAppData is
                    // logged and reported as a failure.
                    if (connectionDataComparison != null) {
                        // Invia i miei dati al server
                        sendConnectionData(connectionChild, localConnectionData) { result ->
                            LogManager.d("QrScannerScreen", "Esito invio dati al server: $result, Non ho il codice, dal server: ${connectionDataComparison}")

                            // Se il codice QuizApp ed ID autoscuola restituiti sono validi, registra il codice
                            if (connectionDataComparison.quizapp_code.isNotEmpty() && connectionDataComparison.idweb_autoscuola > 0) {
                                connectionLambdas.onRegisterCode(connectionDataComparison)
                            } else {
                                // Altrimenti, completamento con errore
                                connectionLambdas.onCompletionAction(false)
                            }
                        }
                    } else {
                        LogManager.d("QrScannerScreen", "conversione fallita: $snapshot")
                        connectionLambdas.onCompletionAction(false)
                    }
                }

                // Reports failure directly, without signing out.
                override fun onCancelled(error: DatabaseError) {
                    // Gestione della cancellazione dell'operazione
                    connectionLambdas.onCompletionAction(false)
                }
            })
        } else {
            // Caso in cui abbiamo già il codice di connessione
            LogManager.d("QrScannerScreen", "Ho già il codice, invio i miei dati al server")

            // Invia i dati di connessione al server e completa l'azione con il risultato
            sendConnectionData(connectionChild, localConnectionData, connectionLambdas.onCompletionAction)
        }
    }

    // funzione appoggio
    private fun sendConnectionData(connectionChild: DatabaseReference?, localConnectionData: ConnectionQuizAppData, onCompletion: (Boolean) -> Unit) {
        // A null reference or database reports false synchronously instead of waiting on a task.
        connectionChild?.updateChildren(localConnectionData.toMap())?.addOnCompleteListener { task ->
            onCompletion(task.isSuccessful)
        } ?: runBlocking { onCompletion(false) }
    }

    private fun signOut() {
        auth?.signOut()
    }
}
