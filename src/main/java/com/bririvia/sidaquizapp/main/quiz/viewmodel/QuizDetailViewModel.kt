/*
 * Loads the schede of one book, course and group into Compose state and turns each into a row
 * model whose start action opens that scheda. loadSchede runs on the IO dispatcher: it raises
 * isLoading, has BookInfo reload books if empty, looks up the group in BookCache, maps every
 * Scheda through getSchedaItemData, then reads the active candidate's kid and clears isLoading.
 * startDetailScheda reads kid when building the route, so a start before loading ends uses the
 * default EKid.AB. Each start is wrapped in preventMultipleClick.invoke.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.TimePreventMultipleClick
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.ministeriale.utils.HelperNavigazioneMinisteriale
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.settings.SettingTipologiaFacSimile
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import com.bririvia.sidaquizapp.shared.SchedeUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizDetailViewModel(private val idBook: EBookItem, private val idCorso: Int, private val idGruppo: Int) : ViewModelNavigation() {
    private val schedeUtils = SchedeUtils()
    private val preventMultipleClick = TimePreventMultipleClick()

    var isLoading by mutableStateOf(true)
    var schedaItemDataList by mutableStateOf(SchedaItemDataList())
    /**
     * Overwritten at the end of loadSchede from the active code's kid.
     */
    var kid: EKid = EKid.AB

    private fun getNomeScheda(scheda: Scheda): String {
        return schedeUtils.getNomeScheda(idBook, scheda)
    }

    private fun startDetailScheda(idScheda: Int){
        // The route also carries whether the ministerial facsimile mode is set at the moment of
        // the tap.
        preventMultipleClick.invoke {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    navigateTo(
                        destination = HelperNavigazioneMinisteriale(
                            modalitaMinisteriale = SettingTipologiaFacSimile().isTipologiaFacsimileMinisteriale,
                            idBook = idBook,
                            kid = kid,
                            idScheda = idScheda).route)
                }
                catch (e : Exception){
                    // Navigation errors are only logged, so the user stays on this screen.
                    LogManager.d("exc",e.toString())
                }
            }
        }
    }

    private fun getSchedaItemData(scheda: Scheda): SchedaItemData {
        // tentativi is filled only when BookCache marks the book as repeatable, otherwise null.
        return SchedaItemData(
            scheda = scheda,
            nome = getNomeScheda(scheda),
            tentativi = if(BookCache.isSchedaConRipetizioni(scheda.idBook.value)) schedeUtils.getNumeroTentativiScheda(scheda) else null,
            startAction = {
                startDetailScheda(scheda.id)
            }
        )
    }

    fun loadSchede() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading = true
            BookInfo().invalideAndReloadBooksIfEmpty()
            // Shadows the property with its raw value for the cache lookup.
            val idBook = idBook.value

            // If no group matches, schedaItemDataList keeps its earlier value, at first an empty
            // list, yet isLoading still drops to false.
            BookCache.getGruppiByBookCorsoGruppo(idBook, idCorso, idGruppo)?.let { gruppo ->
                val schedeList = gruppo.schedeList.map {
                    getSchedaItemData(it)
                }
                schedaItemDataList = SchedaItemDataList(
                    title = gruppo.name ?: "",
                    list = schedeList
                )
            }

            kid = EKid.fromInt(CandidatoLoggatoInfo.codiceAttivo.kid)
            isLoading = false
        }
    }
}
