package com.bririvia.sidaquizapp.main.quiz.statistiche

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.quizappmodelclass.GetStats2Response
import com.bririvia.sidaquizapp.quizappmodelclass.StatException
import com.bririvia.sidaquizapp.quizappmodelclass.StatsData
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

class StatisticheViewModel @Inject constructor(val retrofitMobileMgr:RetrofitMobileMgr) : ViewModel (){

    var loadingStatistiche by mutableStateOf(true)
    // job per operazioni background
    private val databaseJob = SupervisorJob()
    // coroutine context to operazione in background
    private val backgroundScope = CoroutineScope(Dispatchers.IO + databaseJob)

    // connessione
    var showPopUpConnessione by mutableStateOf(false)
    var errorMessageData = ErrorMessageData()
    private var runOnceStats = RunOnce()
    var datiStatArgomentiEFacSimili by mutableStateOf(DatiStatistiche())


    // --------------- SUPERAMENTO FAC SIMILI ---------------------------
    // controlla se ci sono dati per il grafico di superamento fac simili

    fun visualizzaGraficoFacSimili():Boolean
    {
        return datiStatArgomentiEFacSimili.facSimili.isNotEmpty()
    }

    // --------------- SUPERAMENTO ARGOMENTI ----------------------------

    // ritenta la getStats
    private fun restartGetStats(){
        showPopUpConnessione = false
        // A fresh RunOnce is needed here, otherwise getStatData would do nothing on retry.
        runOnceStats = RunOnce()

        getStatData()
    }


    // carica le statistiche del candidato dal server
    fun getStatData(){

        // RunOnce gates the load so repeated calls start one request; restartGetStats replaces it
        // to allow another attempt.
        runOnceStats.call {
            // The loading flag and popup state are written from the IO dispatcher thread, not the
            // main thread.
            backgroundScope.launch {
                loadingStatistiche = true

                try {

                    // le statistiche si caricano solo se c'e' un codice attivo valido
                    if (CandidatoLoggatoInfo.codiceAttivo.IDCodice > 0) {
                        // Skipped entirely when IDCodice is 0 or negative, leaving the previous
                        // statistics and only clearing the loading flag.
                        val res = retrofitMobileMgr.getStats(
                            CandidatoLoggatoInfo.candidatoLoggato.IDCandidato,
                            CandidatoLoggatoInfo.codiceAttivo.IDCodice
                        )

                        // controlla result
                        checkGetStatResult(res)

                        // genera le statistiche da mostrare all'utente
                        preparaStatistiche(res.body()!!.statsData)

                    }
                }
                catch (e:Exception)
                {
                    // + di una possibilità: problemi di rete o di altra natura


                    // stampa l'eccezione
                    LogManager.d("Stat", e.toString())

                    // Only network errors reach the user; any other exception, including
                    // StatException, is just logged.
                    val errorUtil = ErrorMessageUtils(e)

                    // controlla se e un errore API o l'errore può essere il problema di connessione
                    if (errorUtil.isNetworkError()) {

                        // A short pause before showing the popup, so a fast failure doesn't flash
                        // it right after the loading state.
                        delay(500)

                        // genera il messaggio di errore da visualizzare all'utente
                        val msg = errorUtil.generateConnectionErrorMessage()

                        // mostra l'error message con il bottone Riprova
                        errorMessageData = ErrorMessageData(
                            message = msg,
                            titleButton = "Riprova",
                            onAction = { restartGetStats() })

                        showPopUpConnessione = true
                    }

                }

                // Runs after both success and a caught exception, so loading always ends.
                loadingStatistiche = false

            }
        }

    }

    // prepara il data builder con i dati per la generazione delle statistiche
    // di superamento
    private fun preparaStatistiche(statsData: StatsData) {

        // prendi le lezioni del listato corrente
        val lezioniCorrente = RepositoryQuizApp.lezioneDbManager.getLezioniFromIdListato(CandidatoLoggatoInfo.listatoCorrente.listId)

        val macroModoQuiz = RepositoryQuizApp.macroModoQuizDbManager.getAll()

        // numero di quiz meno le risposte minime richieste, 10 se non ci sono modalita'
        val rispMin:Int = if (macroModoQuiz.isEmpty())
        { 10 } else {
            // Both fields are forced non-null; with quizCount 30 and minimunAnswers 27 the value
            // passed on is 3.
            macroModoQuiz.first().quizCount!! - macroModoQuiz.first().minimunAnswers!!
        }

        // aggiorna le statistiche mostrate
        datiStatArgomentiEFacSimili =
        BuilderStatistiche(statsData, lezioniCorrente, rispMin).buildStatistiche()

    }


    /**
     * Throws StatException for an HTTP failure or a nonzero errorCode; a null body or result also
     * counts as nonzero.
     */
    private fun checkGetStatResult(res: Response<GetStats2Response>) {

        val msgErrDefault = "Ops, qualcosa è andato storto!"

        // se non success stampa l'errore di rete o response error
        if (!res.isSuccessful) {

            // ottieni l'errore
            res.errorBody()?.string()?.let {

                // The error body is parsed with the same response type as a success; an empty
                // error body throws nothing and falls through to the body dereference.
                val error = Gson().fromJson(it, GetStats2Response::class.java)

                // Throws if report is empty; a null testo falls back to the default message.
                throw StatException(error.result.report[0].testo ?: msgErrDefault)
            }

        }
        else if (res.body()?.result?.errorCode != 0) {

            // prendi l'errore
            throw StatException(res.body()!!.result.report[0].testo
                ?: msgErrDefault)

        }
    }

}
