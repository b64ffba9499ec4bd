/*
 * Connects a classroom session screen to FireBaseManager. authAndSubscribe obtains the classroom
 * Firebase instance and subscribes to the session, passing each NodoSessioneData to the caller's
 * handler; if the instance cannot be obtained, the page is closed. The handle methods turn session
 * states into Compose MutableState values that drive button enabling and button styling. The
 * candidate's answer is kept in rispostaSondaggio, which rispondiAlQuiz, assignAulaButtonColor and
 * handleStatoFineQuiz share, so the end-of-quiz styling depends on whether an answer was sent
 * earlier. The session id is saved on subscribe and overwritten with an empty string when the
 * lesson ends or on disconnect.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.firebase.FireBaseManager
import com.bririvia.sidaquizapp.main.aulainterattiva.model.TestoDoppiaLingua
import com.bririvia.sidaquizapp.main.quiz.model.ButtonStatoRisposte
import com.bririvia.sidaquizapp.quizappmodelclass.AulaQuizButtonText
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.quizappmodelclass.RisposteSondaggio
import com.bririvia.sidaquizapp.quizappmodelclass.SondaggioAula
import com.bririvia.sidaquizapp.shared.ImageUtils

class AulaInterattivaServices(var idSessione: String, var candidato: Candidato, var codiceAttivo: Codice, var reAuthenticate : (() -> Unit) -> Unit, val closePage : (() -> Unit)){


    /**
     * Stays null until rispondiAlQuiz sends an answer, and nothing in this class sets it back to
     * null.
     */
    var rispostaSondaggio : RisposteSondaggio ?= null

    private val fireBaseManager : FireBaseManager = FireBaseManager()

    fun authAndSubscribe(context: Context, handleStateChanged : (NodoSessioneData ) -> Unit) {

        fireBaseManager.candidato = candidato

        // reAuthenticate is passed through to the manager; a false result closes the page instead
        // of subscribing.
        if(fireBaseManager.retriveAulaInstance(context, reAuthenticate)){
            subscribeToSession(idSessione, handleStateChanged)
        }else{
            closePage()
        }
    }

    private fun subscribeToSession(idSessione: String, handleStateChanged: (NodoSessioneData) -> Unit) {
        // Saving the id lets handleFineLezione and disconnect later clear it by writing an empty
        // string.
        RepositoryQuizApp.appSettingDbManager.insertIdSessione(idSessione)
        fireBaseManager.subscribeToSession({nodoSessioneData -> handleStateChanged(nodoSessioneData)},idSessione)
    }

    /**
     * Builds a fresh ButtonStatoRisposte, so no earlier styling carries over. When there is no
     * survey, the buttons fall back to defaults and buttonDisabled is left untouched.
     */
    fun handleStatoFineQuiz(
        buttonStatoRisposte: MutableState<ButtonStatoRisposte>,
        buttonDisabled: MutableState<Boolean>,
        nodoSessioneData : NodoSessioneData
    ) {
        var buttonStatoRisposte1 = ButtonStatoRisposte()


        var sondaggio = nodoSessioneData.sondaggio
        if(sondaggio != null){
            buttonDisabled.value = true
            if(rispostaSondaggio!=null){
                val idx_stringa_rispota_aula = rispostaSondaggio!!.indiceRisposta
                buttonStatoRisposte1.setButtonCorrettaSbagliata(sondaggio.idx_risposta_corretta,idx_stringa_rispota_aula )
                // With answer index 1, button 0 is marked disabled; with any other index, button 1
                // is.
                buttonStatoRisposte1.setButtonDisattivata(if(idx_stringa_rispota_aula == 1) 0 else 1)
            }else{
                // When no answer was sent, only the correct button is marked, and the other button
                // of the pair is disabled by the same 1-versus-other rule.
                buttonStatoRisposte1.setButtonCorretta(sondaggio.idx_risposta_corretta)
                buttonStatoRisposte1.setButtonDisattivata(if(sondaggio.idx_risposta_corretta == 1) 0 else 1)
            }
        }
        buttonStatoRisposte.value = buttonStatoRisposte1

    }


    fun handleStatoQuiz(buttonDisabled: MutableState<Boolean>, buttonStatoRisposte: MutableState<ButtonStatoRisposte>) {
        // Re-enables input and restyles the buttons from any answer that is already stored.
        buttonDisabled.value = false
        assignAulaButtonColor(buttonStatoRisposte)
    }

    fun handleFineLezione() {
        RepositoryQuizApp.appSettingDbManager.insertIdSessione("")
        fireBaseManager.fineLezione()
    }


    /**
     * buttonDisabled is a plain snapshot rather than state; when it is true, nothing is stored or
     * sent.
     */
    fun rispondiAlQuiz(esito: Boolean, buttonDisabled: Boolean, buttonStatoRisposte: MutableState<ButtonStatoRisposte>) {
        if(!buttonDisabled){
            RisposteSondaggio(esito, candidato.IDCandidato).let {risposteSondaggio ->
                this.rispostaSondaggio = risposteSondaggio
                fireBaseManager.rispondiAlQuiz(risposteSondaggio)
                assignAulaButtonColor(buttonStatoRisposte)
            }
        }
    }

    private fun assignAulaButtonColor(buttonStatoRisposte: MutableState<ButtonStatoRisposte>) {
        var buttonStatoRisposte1 = ButtonStatoRisposte()

        if(rispostaSondaggio!=null){
            // Index 0 makes button 0 the fac-simile and disables button 1; any other index does
            // the reverse. Only two buttons are touched.
            if(rispostaSondaggio!!.indiceRisposta == 0){
                buttonStatoRisposte1.setButtonFacSimile(0)
                buttonStatoRisposte1.setButtonDisattivata(1)
            }else{
                buttonStatoRisposte1.setButtonDisattivata(0)
                buttonStatoRisposte1.setButtonFacSimile(1)
            }
        }
        buttonStatoRisposte.value = buttonStatoRisposte1
    }

    fun getImageFromAula(nodoSessioneData: NodoSessioneData) : String {
        return ImageUtils.getUrlImage(nodoSessioneData.id_risorsa, kid = nodoSessioneData.getEKid())
    }

    fun getTestoDomanda(nodoSessioneData : NodoSessioneData) : TestoDoppiaLingua {
        var testoDomanda = ""
        var sondaggio = nodoSessioneData.sondaggio
        // A missing survey or empty question text gives a TestoDoppiaLingua built from an empty
        // string.
        if(sondaggio != null && sondaggio.testo_domanda.length > 0){
            return sondaggio.getTestoDoppiaLingua(ELingua.fromInt(codiceAttivo.linguaAttiva))
        }
        return TestoDoppiaLingua(testoDomanda)
    }

    fun getButtonText(nodoSessioneData: NodoSessioneData) : AulaQuizButtonText{
        var buttonText = AulaQuizButtonText()
        var sondaggio = nodoSessioneData.sondaggio
        if(sondaggio != null){
            var listaButton = sondaggio.possibili_risposte.listaTestiPulsanti(codiceAttivo.linguaAttiva)
            // A list size other than 2, 3 or 4 leaves every button at its AulaQuizButtonText
            // default.
            when(listaButton.size){
                2 -> {
                    buttonText.firstButton = listaButton.get(0)
                    buttonText.secondButton = listaButton.get(1)
                }
                3 -> {
                    buttonText.firstButton = listaButton.get(0)
                    buttonText.secondButton = listaButton.get(1)
                    buttonText.thirdButton = listaButton.get(2)
                }
                4 -> {
                    buttonText.firstButton = listaButton.get(0)
                    buttonText.secondButton = listaButton.get(1)
                    buttonText.thirdButton = listaButton.get(2)
                    buttonText.fouthButton = listaButton.get(3)
                }
            }
        }
        return buttonText
    }

    private fun disconnect( nodoSessioneData: NodoSessioneData) {
        // Skips clearing and disconnecting when the session is already closed, the lesson is
        // finished or the meeting has ended.
        if(!nodoSessioneData.isSessioneClosedOrLessonFinishedOrMeetingTerminated()){
            RepositoryQuizApp.appSettingDbManager.insertIdSessione("")
            fireBaseManager.disconnectFromAula( nodoSessioneData.terminaliConnessi.keyTerminale)
        }
    }

    fun closeAndDisconnect(nodoSessioneData : NodoSessioneData){
        disconnect(nodoSessioneData)
    }



    fun authenticate(token: String, onCompleteListener: (Task<AuthResult>) -> Unit) {
        fireBaseManager.authenticate(token, onCompleteListener)
    }

    fun forceToOnline() {
        fireBaseManager.forceToOnline()
    }
}
