/*
 * Drives a quiz screen that lists the groups of schede for one book and course and turns taps into
 * navigation routes. loadGruppi runs on the IO dispatcher: it reloads the book cache, builds one
 * card per group with its scheda count and percentage progress, and publishes the results as
 * Compose state. For the facsimile book it also checks compatibility with the ministerial
 * simulation, may open the exam-mode popup as a tooltip, and sets the mode label. The popup
 * functions and setTipologiaFacSimile share selezionaModalitaEsame and hoGiaMostratoTooltip, so
 * closing a tooltip popup stops later loads from reopening it.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.IQuizAppPreferences
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.main.quiz.ministeriale.utils.HelperNavigazioneMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.utils.isCodiceCompatibileConSimulazione
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model.CardQuizData
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model.ListCardQuizData
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.settings.ETipologiaFacSimile
import com.bririvia.sidaquizapp.settings.SettingTipologiaFacSimile
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import com.bririvia.sidaquizapp.shared.ProgressType
import com.bririvia.sidaquizapp.shared.logger.LogManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuizPerBookViewModel(val idBook: EBookItem,
                           val idCorso: Int,
                           val titleBooks: String): ViewModelNavigation() {

    var title by mutableStateOf("")
    var sottoTitolo by mutableStateOf("")
    var gruppiList by mutableStateOf(ListCardQuizData())
    var ciSonoSchede by mutableStateOf(false)
    var selezionaModalitaEsame by mutableStateOf(PaginaSelezioneModalitaEsame(false))
    /**
     * Plain field rather than Compose state; it holds the last type passed to setSottotitolo and
     * is what getTipologiaFacSimile returns.
     */
    var tipologiafacSimile = ETipologiaFacSimile.FacSimileMinisteriale
    var compatibileConMinisteriale by mutableStateOf(false)
    /**
     * Set by closePopupSettingsScheda when a tooltip popup closes, and checked by loadGruppi so
     * the tooltip opens at most once per ViewModel.
     */
    private var hoGiaMostratoTooltip = false
    /**
     * True when the book has more than one course; setSottotitolo uses it to choose between
     * setting the subtitle and replacing the title.
     */
    private var hasCorsi = false
    var idLinguaAttiva = ELingua.ITALIANO

    init {
        // A non-empty titleBooks wins; otherwise the title of the ScreenQuiz entry whose eBookItem
        // equals idBook is used, or an empty string if none matches.
        title = titleBooks.ifEmpty { when (idBook) {
            ScreenQuiz.QuizPerArgomento.eBookItem -> ScreenQuiz.QuizPerArgomento.title
            ScreenQuiz.QuizDifficili.eBookItem -> ScreenQuiz.QuizDifficili.title
            ScreenQuiz.QuizFacSimili.eBookItem -> ScreenQuiz.QuizFacSimili.title
            ScreenQuiz.QuizAutodcuola.eBookItem -> ScreenQuiz.QuizAutodcuola.title
            else -> ""
        }}
    }

    /**
     * The parameters shadow the class's idBook and idCorso. If the cache finds no undone scheda,
     * nothing is navigated.
     */
    fun startSchedaNonFatta(idBook: Int, idCorso: Int, idGruppo: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            LogManager.d("startSchedaNonFatta", "idBook: $idBook, idCorso:$idCorso, idGruppo: $idGruppo")
            BookCache.getSchedaNonFattaById(idBook, idCorso, idGruppo)?.let {
                navigateTo(HelperNavigazioneMinisteriale(SettingTipologiaFacSimile().isTipologiaFacsimileMinisteriale, it.idBook, CandidatoLoggatoInfo.kidAttivo, it.id).route)
            }
        }
    }

    fun navigateToGruppo(idGruppo: Int) {
        viewModelScope.launch {
            LogManager.d("navigateToGruppo", "idGruppo: $idGruppo")
            // For example, idBook.value 3, idCorso 1 and idGruppo 7 produce the QuizDetail route
            // followed by "/3/1/7".
            navigateTo(ScreenQuiz.QuizDetail.route + "/${idBook.value}/${idCorso}/${idGruppo}")
        }
    }

    fun loadGruppi(isDarkMode: Boolean, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The cache is refreshed first so that the group lookups below read populated data.
            BookInfo().invalideAndReloadBooksIfEmpty()
            // Cards are built only when this is true; otherwise gruppiList is replaced by an empty
            // list.
            ciSonoSchede = BookCache.getGruppiByCorso(idBook.value, idCorso).ciSonoSchede()
            val gruppi = ListCardQuizData()
            if (ciSonoSchede) {
                BookCache.getGruppiByCorso(idBook.value, idCorso).gruppo.forEach {
                    // An idb of -1 marks a standard group, whose icon string is parsed as a
                    // resource id; other groups use the same string as an image URL.
                    val isGruppoPersonalizzato = it.idb != -1
                    // Groups with repetitions count each scheda four times, so 5 schede are shown
                    // as "20 schede".
                    val numeroElementi = if (BookCache.isSchedaConRipetizioni(it.idb)) it.schedeList.size * 4 else it.schedeList.size
                    val percentuale = BookCache.getProgressFromSchedeList(it.idb, it.schedeList, ProgressType.PERCENTAGE)
                    gruppi.list.add(CardQuizData(
                        nomeBook    = it.name ?: "",
                        icon        =
                            if   (!isGruppoPersonalizzato) it.getIcon(isDarkMode).toInt()
                            else -1,
                        urlImage    =
                            if   (isGruppoPersonalizzato) it.getIcon(isDarkMode)
                            else "",
                        numeroSchede = "${numeroElementi} schede",
                        progress    = percentuale,
                        Color.Transparent,
                        0,
                        onTapCard = { navigateToGruppo(it.idg) },
                        onStartCard = { startSchedaNonFatta(it.idb, it.idc, it.idg) }
                    ))
                }
            }
            idLinguaAttiva = ELingua.fromInt(CandidatoLoggatoInfo.codiceAttivo.linguaAttiva)
            // The list is assigned only after it is fully built, so the UI observes a single
            // complete update.
            gruppiList = gruppi
            // hasCorsi must be computed before setSottotitolo runs below, because it decides
            // between subtitle and title.
            hasCorsi = BookCache.getListaCorsiPerBook(idBook.value).size > 1
            compatibileConMinisteriale = isFacSimile() && isCodiceCompatibileConSimulazione(CandidatoLoggatoInfo.kidAttivo)
            if (compatibileConMinisteriale) {
                // The first argument comes from the stored preference, and true marks this popup
                // as the tooltip variant.
                if (!hoGiaMostratoTooltip) selezionaModalitaEsame = PaginaSelezioneModalitaEsame(QuizAppPreferences(context).showTooltipMinisteriale(), true)
                setSottotitolo(settingTipologiaFacSimile.tipologiaFacsimile)
            }
        }

    }

    private fun isFacSimile(): Boolean {
        return idBook == EBookItem.FACSIMILE
    }

    private fun setSottotitolo(facSimile: ETipologiaFacSimile) {
        tipologiafacSimile = facSimile
        // Example: with several courses and the ministerial type, the subtitle becomes "Esame
        // (orizzontale)". With a single course, the subtitle is cleared and the label replaces the
        // title.
        if (hasCorsi) sottoTitolo = if (facSimile != ETipologiaFacSimile.FacSimileMinisteriale) "Esercitazione (verticale)" else "Esame (orizzontale)"
        else {
            sottoTitolo = ""
            title = if (facSimile != ETipologiaFacSimile.FacSimileMinisteriale) "Esercitazione (verticale)" else "Esame (orizzontale)"
        }
    }

    /**
     * A single instance is shared by loadGruppi, the popup and the setter, which read and write
     * the chosen type through it.
     */
    private val settingTipologiaFacSimile = SettingTipologiaFacSimile()
    fun showPopupSettingsScheda() = viewModelScope.launch(Dispatchers.IO) {
        setSottotitolo(settingTipologiaFacSimile.tipologiaFacsimile)
        // Opened by the user rather than as a tooltip, so closing it leaves hoGiaMostratoTooltip
        // unchanged.
        selezionaModalitaEsame = PaginaSelezioneModalitaEsame(true, false)
    }

    fun closePopupSettingsScheda() {
        if (selezionaModalitaEsame.isTooltip) { hoGiaMostratoTooltip = true }
        selezionaModalitaEsame = PaginaSelezioneModalitaEsame(false)
    }

    fun setTipologiaFacSimile(
        preferences: IQuizAppPreferences,
        tipologiaFacSimile: ETipologiaFacSimile,
        nonMostrarePiu: Boolean
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // The tooltip is disabled in preferences only when the user asked for it and the open
        // popup is the tooltip.
        if (nonMostrarePiu && selezionaModalitaEsame.isTooltip) { preferences.disableTooltipMinisteriale() }
        settingTipologiaFacSimile.tipologiaFacsimile = tipologiaFacSimile
        setSottotitolo(tipologiaFacSimile)
        // This must run after the isTooltip check above, because it resets selezionaModalitaEsame
        // and marks the tooltip as already shown.
        closePopupSettingsScheda()
    }

    fun getTipologiaFacSimile() = tipologiafacSimile
}
