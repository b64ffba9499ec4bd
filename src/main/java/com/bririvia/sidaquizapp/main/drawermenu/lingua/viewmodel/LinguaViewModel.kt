/*
 * Backs the language page. loadLanguages reads the listato's language ids from LinguaDao and the
 * active language from the session. performLanguageChange downloads the listato in the chosen
 * language through ListatoService and only then switches the session and the observed
 * activeLanguage. Both run through launchIO from ViewModelNavigation. A failed change is turned
 * into popupContent, which connectionError exposes as a dialog whose button clears it again.
 */
package com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.codeutils.PreventMultipleClick
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.IconaMessaggioCaricamento
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.InfoLingue
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loading dialog shown while the quizzes of another language are downloaded: the flag of the
 * chosen language above the message. show is true, since callers test it to draw the dialog.
 */
fun createCambioLinguaDialog(idLanguage: Int) = IconaMessaggioCaricamento(
    idDrawableIcona = InfoLingue.getIcon(ELingua.fromInt(idLanguage)),
    content = "Cambio lingua in corso...",
    isLoading = true,
    show = true,
)

/**
 * Language page of the drawer: the languages of the current listato, the active one, and the
 * change, which downloads the listato in the new language (UpdData2) before the code switches
 * to it.
 */
@HiltViewModel
class LinguaViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: RetrofitMobileMgr,
) : ViewModelNavigation() {

    // The getter reads RepositoryQuizApp.linguaDbManager on every access rather than caching it,
    // so it uses whatever the repository holds at the time of the call.
    private val linguaDao: LinguaDao get() = RepositoryQuizApp.linguaDbManager
    private val preventMultipleClick = PreventMultipleClick()

    // ITALIANO is only the value before loading. If loadLanguages fails, it stays ITALIANO and
    // availableLanguages stays empty, so the grid shows no flags.
    var activeLanguage: ELingua by mutableStateOf(ELingua.ITALIANO)
    var availableLanguages: List<ELingua> by mutableStateOf(emptyList())
    var isLoading: Boolean by mutableStateOf(true)
    var showLoadingPopup: IconaMessaggioCaricamento by mutableStateOf(IconaMessaggioCaricamento())
    var popupContent: PopUpContent by mutableStateOf(PopUpContent())

    /**
     * Reads the languages offered for the current listato and the language of the active code.
     */
    fun loadLanguages() = launchIO {
        try {
            val listId = sessionUserRetriever.listatoCorrente.listId
            // Each stored idLingua is mapped through ELingua.fromInt, and the DAO's order becomes
            // the order of the grid.
            val languages = linguaDao.getLingueListByListId(listId).map { ELingua.fromInt(it.idLingua) }
            val active = sessionUserRetriever.codiceAttivo.eLinguaAttiva
            // The two published values are written together on the main dispatcher, so the grid
            // and the frame of the active language appear in the same frame.
            withContext(Dispatchers.Main) {
                availableLanguages = languages
                activeLanguage = active
            }
        } catch (e: Exception) {
            LogManager.e("LinguaViewModel", e)
        } finally {
            // This runs in finally, so the page leaves its loading state after both success and
            // failure.
            isLoading = false
        }
    }

    /**
     * Choosing the active language again does nothing. Otherwise the listato is downloaded and
     * stored in the new language, then the session switches to it; a failure leaves the previous
     * language active and shows the connection error.
     */
    fun performLanguageChange(idLanguage: Int) = launchIO {
        // The check reads activeLanguage when the coroutine starts, before preventMultipleClick is
        // involved.
        if (idLanguage == activeLanguage.value) return@launchIO
        preventMultipleClick.suspendInvoke {
            try {
                WaitAtLeast(1000L).executeCode {
                    // The dialog is set first, so it is visible for the whole download.
                    showLoadingPopup = createCambioLinguaDialog(idLanguage)
                    ListatoService(
                        sessionUserRetriever = sessionUserRetriever,
                        retrofitMobileMgr = retrofitMobileMgr
                    ).updateListatoAndSaveInDb(isMajor = false, idLinguaAttiva = idLanguage)
                    // The session switches only when updateListatoAndSaveInDb returns without
                    // throwing. On an exception, control jumps to catch and the old language stays
                    // active.
                    sessionUserRetriever.changeLanguage(idLanguage)
                    // activeLanguage is updated last, so the frame in the grid moves only after
                    // the download and the session change have both succeeded.
                    activeLanguage = ELingua.fromInt(idLanguage)
                }
                // The analytics event is logged only when the whole block completed. The catch
                // branch skips it.
                Analytics.logChangeLanguage("language_page", idLanguage)
            } catch (e: Exception) {
                LogManager.d("LinguaViewModel", e.toString())
                popupContent = PopUpContent.fromConnectionException(e)
            } finally {
                // In finally, the dialog is reset after both success and failure.
                showLoadingPopup = IconaMessaggioCaricamento()
            }
        }
    }

    private fun closePopup() {
        popupContent = PopUpContent()
    }

    // The getter builds a new ErrorMessageData on each read, taking popupContent.content as it is
    // at that moment. Its action resets popupContent to a fresh PopUpContent.
    val connectionError: ErrorMessageData
        get() = ErrorMessageData(
            message = popupContent.content,
            titleButton = "OK",
            onAction = this::closePopup
        )
}
