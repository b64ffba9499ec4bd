/*
 * Holds the Compose-observable state behind the quiz settings sheet and the actions that change
 * it. loadSettings reads a QuizDbConfigurations through getQuizDbSettings on an IO coroutine,
 * copies its audio, image, dictionary and language values into the fields, then sizes the popup
 * from them. Each toggle listener updates its field, calls the matching callback passed in the
 * constructor and logs an analytics event. performLanguageChange shows a loading dialog while
 * onChangeLanguage runs, then updates the active language. A failure there fills popupContent,
 * which connectionError exposes with an action that clears it.
 */
package com.bririvia.sidaquizapp.main.quiz.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.bririvia.sidaquizapp.codeutils.PreventMultipleClick
import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.IconaMessaggioCaricamento
import com.bririvia.sidaquizapp.composeutility.RefreshPageState
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.main.drawermenu.lingua.viewmodel.createCambioLinguaDialog
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizSettingsSheetLogic(
    private val getQuizDbSettings: () -> QuizDbConfigurations,
    private val onExtraActionAudio: () -> Unit,
    private val onExtraActionImage: () -> Unit,
    private val onExtraActionDictionary: () -> Unit,
    private val onExtraActionShowItalianLanguage: () -> Unit,
    private val onChangeLanguage: suspend (Int) -> Unit,
) {

    /**
     * UNSET marks an option that is absent, and isAutoAudioExists and isDictionaryExists test for
     * it.
     */
    var autoAudioState: TriState by mutableStateOf(TriState.UNSET)
    var isHelperImageOn: Boolean by mutableStateOf(false)
    var dictionaryState: TriState by mutableStateOf(TriState.UNSET)

    // language configs
    var traduzioneItalianoIsOn : Boolean by mutableStateOf(false)

    // active language, compared with Italian to enable the translation toggle
    var activeLanguage : ELingua by mutableStateOf(ELingua.ITALIANO)
    /**
     * Starts empty, so isLanguageExists stays false until loadSettings has run; its size also
     * picks the one-row or two-row language layout.
     */
    var availableLanguages: List<ELingua> by mutableStateOf(emptyList())

    // Language, loading and Error popup
    var showLoadingPopup: IconaMessaggioCaricamento by mutableStateOf(
        IconaMessaggioCaricamento()
    )

    var popupContent : PopUpContent by mutableStateOf(PopUpContent())

    // page refresh state
    var refreshPageState : RefreshPageState by mutableStateOf(RefreshPageState.Refreshed)

    // used for language popup
    private val preventMultipleClick=PreventMultipleClick()


    // set height for minimum popup
    var heightMinPopup by mutableIntStateOf(120)

    /**
     * Only moves to PrepareToRefresh; nothing in this class sets it back to Refreshed.
     */
    fun prepareToRefresh(){
        refreshPageState= RefreshPageState.PrepareToRefresh
    }

    companion object {
        const val MINIMUN_CARD_HEIGHT = 120
        /**
         * Height of one option card, multiplied by the card counts in setHeightPopup.
         */
        const val SINGLE_OPTION_CARD_HEIGHT=85
    }

    fun loadSettings () {
        // setHeightPopup is called after availableLanguages is assigned because it reads that
        // list.
        CoroutineScope(Dispatchers.IO).launch {
            val configurations = getQuizDbSettings()
            this@QuizSettingsSheetLogic.apply {
                this.autoAudioState = configurations.autoAudioState
                this.isHelperImageOn = configurations.isHelperImageOn
                this.dictionaryState = configurations.dictionaryState
                this.activeLanguage = configurations.activeLanguage
                this.availableLanguages = configurations.availableLanguages
                setHeightPopup()
            }
        }
    }

    fun isAutoAudioExists() : Boolean {
        return !autoAudioState.isUnset()
    }
    fun isDictionaryExists() : Boolean {
        return !dictionaryState.isUnset()
    }
    fun isLanguageExists() : Boolean {
        return availableLanguages.size > 1
    }

    /**
     * A list of more than four languages takes two rows.
     */
    private fun isLanguageTwoRow() = availableLanguages.size > 4

    // sets height for popup, and plan in advance if user switch lang
    private fun setHeightPopup(){
        // Example: audio and dictionary set with three languages gives 4 cards, so 4 * 85 = 340.
        val mainHeight=getNumberSettingsInMainpage()* SINGLE_OPTION_CARD_HEIGHT

        // Reserves room for the language choices: three languages give 3 * 85 = 255 and five give
        // 4 * 85 = 340.
        val plusForLang= if(isLanguageExists()) {
            (if (isLanguageTwoRow()) 4 else 3) * SINGLE_OPTION_CARD_HEIGHT
        } else
            0

        // Keeps the largest of the current, main and language heights, so it never shrinks; for
        // the example, max(120, 340, 255) = 340.
        heightMinPopup=heightMinPopup.coerceAtLeast(mainHeight).coerceAtLeast(plusForLang)

        LogManager.d("setHeightPopup","main: $mainHeight, lang: $plusForLang, final: $heightMinPopup ")
    }

    private fun getNumberSettingsInMainpage() : Int{
        // One card is counted whichever options exist.
        var total=1

        total += if (isAutoAudioExists()) 1 else 0
        if(isDictionaryExists()) total++
        if(isLanguageExists()) total++

        return total
    }

    /**
     * The state is set first, then the callback runs, then the event is logged under
     * "automatic_audio".
     */
    fun playingAudioOnChangeListener(checked:Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            autoAudioState = TriState.fromBool(checked)
            onExtraActionAudio()
            Analytics.logSettingPage("automatic_audio", checked)

        }
    }

    fun showImageOnChangeListener(checked: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            isHelperImageOn = checked
            onExtraActionImage()
            Analytics.logSettingPage("show_support_image", checked)

        }
    }

    fun showVocabularyOnChangeListener(checked: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            dictionaryState = TriState.fromBool(checked)
            onExtraActionDictionary()
            Analytics.logSettingPage("show_dictionary", checked)
        }
    }

    /**
     * Does nothing while Italian is active, because the translation toggle only applies to other
     * languages.
     */
    fun onShowItalianLanguage() {
        if (isShowItalianEnabled()) {
            traduzioneItalianoIsOn = !traduzioneItalianoIsOn
            onExtraActionShowItalianLanguage()
        }
    }

    fun isShowItalianEnabled() = activeLanguage != ELingua.ITALIANO

    fun performLanguageChange(idLanguage : Int){
        CoroutineScope(Dispatchers.IO).launch {
            // The whole change, including the error handling, runs inside
            // preventMultipleClick.suspendInvoke.
            preventMultipleClick.suspendInvoke {
                try {
                    WaitAtLeast(1000.toLong()).executeCode {
                        showLoadingPopup= createCambioLinguaDialog(idLanguage)
                        onChangeLanguage(idLanguage)
                        // Only assigned after onChangeLanguage returns, so if that call throws,
                        // the previous language stays active.
                        activeLanguage = ELingua.fromInt(idLanguage)
                        if (activeLanguage == ELingua.ITALIANO){
                            // Switching to Italian turns the translation off, since it can no
                            // longer be toggled.
                            traduzioneItalianoIsOn = false
                        }
                    }
                }catch (e: Exception){
                    LogManager.d("LinguaViewModel", e.toString())
                    // The exception becomes the popup content, which connectionError then shows.
                    popupContent = PopUpContent.fromConnectionException(e)
                } finally {
                    // The loading dialog is reset on both success and failure.
                    showLoadingPopup = IconaMessaggioCaricamento()
                }
            }

        }
    }

    private fun closePopup() {
        popupContent = PopUpContent()
    }

    /**
     * Built again on each read from the current popupContent, and its OK action empties that
     * content through closePopup.
     */
    val connectionError: ErrorMessageData get() {
        return ErrorMessageData(message=popupContent.content,
            titleButton="OK",
            onAction = this::closePopup)
    }
}
