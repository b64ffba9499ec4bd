/*
 * Drives an interactive classroom screen that sits next to a WebView. authAndSubscribe signs in
 * the logged-in candidate once and builds the AulaInterattivaServices object, and almost every
 * later call goes through that object. Each session node from the subscription arrives in
 * handleStateChanged, which saves it in Compose state and sends it to the quiz, end-of-quiz or
 * close handlers. getDatiStatoSondaggio reads that node and the shared button state to build what
 * the UI shows. Closing may ask the user to confirm, then goes through closeAndDisconnect, while a
 * ping monitor forces the services online after a reconnection.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.webkit.WebView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.connection.PingConnectionManager
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.firebase.NotificheConverter
import com.bririvia.sidaquizapp.main.aulainterattiva.alert.AlertChisuraAula
import com.bririvia.sidaquizapp.main.aulainterattiva.model.DatiSondaggio
import com.bririvia.sidaquizapp.main.aulainterattiva.model.TestoDoppiaLingua
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaServices
import com.bririvia.sidaquizapp.main.quiz.RefreshableImageData
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.main.quiz.model.ButtonStatoRisposte
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.quizappmodelclass.AulaQuizButtonText
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.retrofit.tokenutils.RetrofitTokenCall
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AulaWebPageViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val tokenAPI: RetrofitTokenCall
) : ViewModelNavigation() {

    /**
     * Built inside authAndSubscribe. Because it is lateinit, reading it before that coroutine has
     * assigned it throws.
     */
    private lateinit var aulaInterattivaServices: AulaInterattivaServices

    private var connectionJob: Job? = null
    /**
     * Set just before subscribing. closeAndDisconnect reads it so the services teardown and the
     * navigation run only once the services object exists.
     */
    private var isInitialized = false

    private var modalitaScura: Boolean = false
    /**
     * Set from outside this class. It is destroyed on the main thread during closeAndDisconnect.
     */
    var webView: WebView? = null

    /**
     * A SupervisorJob lets one failing child coroutine in scopeAula fail without cancelling its
     * siblings or the scope.
     */
    private val databaseJob: CompletableJob = SupervisorJob()
    private val scopeAula = CoroutineScope(Dispatchers.IO + databaseJob)

    /**
     * Replaced as a whole on each update so Compose readers recompose. Until the first update it
     * holds a default NodoSessioneData.
     */
    var nodoSessioneData: NodoSessioneData by mutableStateOf(NodoSessioneData())

    /**
     * Passed by reference into the services' quiz handlers, which write the answer colours and the
     * disabled flag straight into these holders.
     */
    private var buttonStatoRisposte: MutableState<ButtonStatoRisposte> =
        mutableStateOf(ButtonStatoRisposte())
    private var buttonDisabled: MutableState<Boolean> = mutableStateOf(false)

    var popupSeiSicuroDiUscire: AlertDialogSiNoData by mutableStateOf(AlertDialogSiNoData())

    private val authOnce = RunOnce()
    private var candidato: Candidato = Candidato()

    var isLoading: Boolean by mutableStateOf(true)

    private val pingConnectionManager = PingConnectionManager()

    fun authAndSubscribe(context: Context, idSessione: String) {
        // The whole setup is wrapped in authOnce, so a repeated call does not build a second
        // services object or a second subscription.
        authOnce.call {
            scopeAula.launch {
                // Starts the connection monitor in viewModelScope before setup. Its reconnect
                // callback reaches the services object, so it relies on setup having run.
                checkConnection()

                // isLoading is cleared only after the traced block returns, so the loading state
                // covers building the services and subscribing.
                isLoading = true
                CodeUtils.traceAnyException("authAndSubscribe") {
                    candidato = sessionUserRetriever.candidatoLoggato

                    // The services get reAuthenticate as their sign-in retry hook and a lambda
                    // that pops the back stack.
                    aulaInterattivaServices = AulaInterattivaServices(
                        idSessione,
                        candidato,
                        sessionUserRetriever.codiceAttivo,
                        ::reAuthenticate,
                        {
                            popBackStack()
                        },
                    )

                    // Set before subscribing so a close that an early state update triggers still
                    // reaches the services teardown.
                    isInitialized = true
                    aulaInterattivaServices.authAndSubscribe(context, ::handleStateChanged)
                }
                isLoading = false
            }
        }
    }

    /**
     * Gets a classroom token from tokenAPI and signs in with it. succeeded runs only when the
     * sign-in task succeeds. If the token call fails or the sign-in fails, only a log line is
     * written.
     */
    private fun reAuthenticate(succeeded: () -> Unit) {
        LogManager.d("AulaWebViewModel", "reAuthenticate")

        viewModelScope.launch(Dispatchers.IO) {
            catchAgendaException {
                val result = tokenAPI.getTokenAulaInterattiva()
                if (result.success) {
                    val token = result.accessToken
                    aulaInterattivaServices.authenticate(token) { task ->
                        if (task.isSuccessful) {
                            LogManager.d("AulaWebViewModel", "reAuthenticate succeeded")
                            succeeded.invoke()
                        } else {
                            LogManager.d("AulaWebViewModel", "reAuthenticate failed")
                            // Error in signing in
                        }
                    }
                }
            }

        }
    }

    /**
     * Any Exception from the block is logged and swallowed, so the coroutine in reAuthenticate
     * ends quietly.
     */
    private suspend fun catchAgendaException(agendaCode: suspend () -> Unit) {
        try {
            agendaCode()
        } catch (e: Exception) {
            LogManager.e("catchAulaException", "${e.toString()}")
        }
    }

    private fun changeOrientationAndClose(changeOrientation: () -> Unit) {
        changeOrientation.invoke()
        closeAndDisconnect()
    }

    /**
     * If the meeting is not terminated, shows a confirmation popup: yes changes orientation and
     * closes, no hides the popup. If it has terminated, it closes at once.
     */
    fun closeAulaWeb(changeOrientation: () -> Unit) {
        if (!nodoSessioneData.meeting.isTerminated()) {
            popupSeiSicuroDiUscire = AlertChisuraAula(
                { changeOrientationAndClose(changeOrientation) },
                { closePopup() }
            )
        } else {
            changeOrientationAndClose(changeOrientation)
        }
    }

    fun closePopup() {
        // The popup is hidden by replacing it with a default AlertDialogSiNoData, and
        // showPopupChiusura reads show() from it.
        popupSeiSicuroDiUscire = AlertDialogSiNoData()
    }

    fun showPopupChiusura(): Boolean = popupSeiSicuroDiUscire.show()

    private fun handleStateChanged(nextNodoSessioneData: NodoSessioneData) {

        CodeUtils.traceAnyExceptionMain("handleStateChanged") {
            // Once the stored node marks the end of the lesson, every later update is ignored.
            if (nodoSessioneData.isFineLezione())
                return@traceAnyExceptionMain

            // This compares the old node with the new one, so it must run before nodoSessioneData
            // is replaced. When it returns true, the stored survey answer is dropped.
            val puliscoRisposta = nodoSessioneData.puliscoRisposta(nextNodoSessioneData)
            if (puliscoRisposta) {
                aulaInterattivaServices.rispostaSondaggio = null
            }

            this.nodoSessioneData = nextNodoSessioneData
            if (nodoSessioneData.isSessioneClosedOrLessonFinished()) {
                //chiusura della sessione del sondaggio
                scopeAula.launch {
                    aulaInterattivaServices.handleFineLezione()
                }
                closeAndDisconnect()
            } else if (nodoSessioneData.isStatoQuiz()) {
                //apro la sessione del sondaggio
                //viene passato il setter per quando viene visualizzat la risposta
                aulaInterattivaServices.handleStatoQuiz(
                    buttonDisabled,
                    buttonStatoRisposte
                )
            } else if (nodoSessioneData.isStatoFineQuiz()) {
                aulaInterattivaServices.handleStatoFineQuiz(
                    buttonStatoRisposte,
                    buttonDisabled,
                    nodoSessioneData
                )
            }
        }
    }

    fun rispondiAlQuiz(esito: Boolean) {
        // Passes the current disabled flag as a value, but the colour holder as a reference the
        // services may update.
        aulaInterattivaServices.rispondiAlQuiz(esito, buttonDisabled.value, buttonStatoRisposte)
    }

    /**
     * An id_risorsa of 0 gives an empty image value without calling the services.
     */
    private fun getImageFromAula() = if (nodoSessioneData.id_risorsa == 0) {
        ""
    } else {
        aulaInterattivaServices.getImageFromAula(nodoSessioneData)
    }

    fun getTestoDomanda(): TestoDoppiaLingua = aulaInterattivaServices.getTestoDomanda(nodoSessioneData)
    fun getButtonText(): AulaQuizButtonText = aulaInterattivaServices.getButtonText(nodoSessioneData)

    /**
     * Inside one IO coroutine it hides the popup, deletes classroom notifications, and destroys
     * the WebView on Main before the services teardown. It navigates to the main route with the
     * stack cleared.
     */
    private fun closeAndDisconnect() {
        scopeAula.launch {
            closePopup()
            resettaNotificheAula()
            withContext(Dispatchers.Main) {
                webView?.destroy()
            }
            if (isInitialized) {
                aulaInterattivaServices.closeAndDisconnect(nodoSessioneData)
                navigateToAndClearStack(ScreenMain.Main.route)
            }
        }
    }

    private fun resettaNotificheAula() {
        // Deletes stored notifications of every type in the AULA category.
        RepositoryQuizApp.notificaFunzionalitaDao.eliminaNotificheDeiTipi(
            NotificheConverter.getIntListaTipoNotifica(
                ECategoriaNotifica.AULA
            )
        )
    }

    /**
     * Image data for the survey, with no-op callbacks.
     */
    private fun refreshableQuizImage() = RefreshableImageData(
        getImageFromAula(),
        false,
        { },
        { },
        false,
        true
    )

    /**
     * Builds the survey view data from the current node and button state. Answer colours come from
     * the button state for the given isDarkMode, and answers go back through rispondiAlQuiz.
     */
    fun getDatiStatoSondaggio(
        isDarkMode: Boolean
    ): DatiSondaggio {
        val data = refreshableQuizImage()
        val testoDomanda = getTestoDomanda()
        val buttonText = getButtonText()
        val risposte: ButtonColorRisposte = buttonStatoRisposte.value.toButtonColor(isDarkMode)
        return DatiSondaggio(
            testoDomanda,
            buttonText,
            risposte,
            ::rispondiAlQuiz,
            data,
        )
    }

    fun setDarkMode(darkMode: Boolean) {
        this.modalitaScura = darkMode
    }

    private fun checkConnection() {
        connectionJob = viewModelScope.launch(Dispatchers.IO) {
            CodeUtils.traceAnyException("checkConnection") {
                // When the ping manager reports a reconnection, the services are forced back
                // online.
                pingConnectionManager.checkConnection { isReconnection ->
                    if (isReconnection.isReconnected()) {
                        aulaInterattivaServices.forceToOnline()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ping check and cancels the monitor job, but only if checkConnection was
        // started.
        connectionJob?.let {
            pingConnectionManager.terminateCheck()
            connectionJob?.cancel()
        }
    }
}
