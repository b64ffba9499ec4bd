/*
 * Lets the user choose topics from the cached groups of a course and asks the server for an
 * error-review quiz sheet built from those topics. The sheet is cached and the app then opens the
 * sheet-compilation screen. The Compose-observed fields hold the "all topics" entry, the current
 * topic selection, a loading flag and an error-popup flag. loadArgomenti must fill
 * ripassoArgomentiList before getRipasso has any topics to send. Every selection change swaps in a
 * new list object, and every failure in the request only raises the popup flag.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.PreventMultipleClick
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.LoginException
import com.bririvia.sidaquizapp.quizappmodelclass.RipassoErroriRequest
import com.bririvia.sidaquizapp.quizappmodelclass.RipassoErroriResponse
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import com.bririvia.sidaquizapp.shared.logger.LogManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

class RipassoErroriViewModel @Inject constructor(
    private val retrofitMobileMgr: RetrofitMobileMgr
) : ViewModelNavigation() {
    /**
     * Placeholder until loadArgomenti replaces it with an id -1 entry whose click selects every
     * topic.
     */
    var tuttiGliArgomenti by mutableStateOf(RipassoArgomentoData())

    /**
     * Changes only by reassignment, so each selection change triggers recomposition.
     */
    var ripassoArgomentiList by mutableStateOf(RipassoArgomentiList())

    /**
     * True only while a request with a non-empty selection runs, and the finally block resets it.
     */
    var loadingRipassoErrori by mutableStateOf(false)

    var showRipassoErroriPopUp by mutableStateOf(false)

    /**
     * Runs inside the click guard and launchIO, and does nothing visible when no topic is
     * selected.
     */
    fun getRipasso(idCorso: Int) {
        preventMultipleClickRipasso.invoke {
            launchIO {
                try {
                    ripassoArgomentiList.argomentiSelezionati.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        loadingRipassoErrori=true
                        // Sends the active code id, the course id and the selected topics, and
                        // checks the response before the first stat sheet is stamped with the
                        // candidate, the active language and abilitata = 1.
                        BookCache.setSchedaRipasso(CandidatoLoggatoInfo.run {
                            retrofitMobileMgr.getRipassoErrori(
                                RipassoErroriRequest(
                                    codiceAttivo.IDCodice,
                                    idCorso,
                                    it
                                )
                            ).let {
                                checkRipassoErroriResponse(it)

                                // first() throws on an empty statSchede2, which ends in the catch
                                // and the popup.
                                it.body()!!.schedaData.statSchede2.first().apply {
                                    this.idCandidato = candidatoLoggato.IDCandidato
                                    this.lingua = codiceAttivo.linguaAttiva
                                    this.abilitata = 1
                                }
                            }
                        })

                        // The route is the compile path plus the last inserted row id plus one,
                        // then true, so a last row of 41 gives ".../42/true".
                        navigateTo(
                            ScreenQuiz.QuizCompilazioneScheda.route + "/" + (RepositoryQuizApp.schedeDbManager.getLastInsertedRow() + 1) + "/"+true)
                    }
                } catch (e: Exception) {
                    // Any network, validation or caching exception lands here, and the message is
                    // only logged.
                    showRipassoErroriPopUp = true
                    LogManager.d("RipassoErrori", e.toString())
                }finally {
                    loadingRipassoErrori=false
                }
            }
        }
    }

    /**
     * Throws LoginException with the first report text, or the fallback text, when a successful
     * response has an errorCode other than 0 or when the error body parses.
     */
    private fun checkRipassoErroriResponse(res: Response<RipassoErroriResponse>) {
        val str="Ops, qualcosa è andato storto!"
        if (res.isSuccessful) {
            if (res.body()?.result?.errorCode != 0) {
                throw LoginException(
                    res.body()!!.result.report[0].testo ?: str
                )
            }
        } else {
            // Parses the error body with Gson into the same response type to reach its report
            // text.
            res.errorBody()?.string()?.let {
                throw LoginException(
                    Gson().fromJson(
                        it,
                        RipassoErroriResponse::class.java
                    ).result.report[0].testo ?: str
                )
            }
        }
    }

    /**
     * checkSelected reads the old list before the new one is assigned, so reloading a course keeps
     * the earlier choices.
     */
    fun loadArgomenti(idCorso: Int) {
        tuttiGliArgomenti = RipassoArgomentoData(
            -1, "", "", "Tutti gli argomenti", false, true,
            onClickArgomento = { selezionaTutti() }
        )
        ripassoArgomentiList = RipassoArgomentiList(
            ripassoArgomenti = BookCache.getGruppiByCorso(
                EBookItem.ARGOMENTO.value,
                idCorso
            ).gruppo.map {
                // Entries are keyed by lezione, and a null name becomes "Argomento".
                RipassoArgomentoData(
                    idArgomento = it.lezione,
                    urlIcona = it.iconPath,
                    urlIconaDark = it.iconPathDark,
                    nomeArgomento = it.name ?: "Argomento",
                    isSelezionata = checkSelected(it.lezione),
                    isTuttiArgomenti = false,
                    onClickArgomento = { selezioneArgomento(it.lezione) }
                )
            }
        )
    }

    private fun selezionaTutti(): Job = viewModelScope.launch {
        ripassoArgomentiList = ripassoArgomentiList.selezionaTutti()
    }

    private fun selezioneArgomento(idArgomentoPremuto: Int) {
        ripassoArgomentiList =
            ripassoArgomentiList.selezioneArgomento(idArgomentoPremuto)
    }

    private fun checkSelected(idLezione: Int): Boolean =
        ripassoArgomentiList.isSelected(idLezione)

    fun chiudiPopup() {
        showRipassoErroriPopUp = false
    }

    private val preventMultipleClickRipasso = PreventMultipleClick()
}
