/*
 * Builds and configures the compilation manager for one quiz sheet, then lets callers flip user
 * settings on it. prepareBase gets the sheet info from PrepareSchedaService, either the ripasso
 * sheet or the one for idScheda. It rejects a missing sheet and picks the single-mode or VF
 * manager from the macro mode. prepareScheda layers app settings, answer count, page indexing,
 * image details and reading flags on top of that. Each toggle method stores the new setting and
 * copies it onto the manager it was given, returning that same instance.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.codeutils.extensions.toBoolean
import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao
import com.bririvia.sidaquizapp.database.dao.DomandaDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.RispostaDao
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaSingleMode
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaVF
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.LetturaTesti
import com.bririvia.sidaquizapp.quizappmodelclass.PrepareSchedaException
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

class SchedaFactory(
    val idScheda: Int,
    val schedaDbInterface: SchedaDao = RepositoryQuizApp.schedeDbManager,
    val quizDbInterface: QuizDao = RepositoryQuizApp.quizDbManager,
    val macroModoQuizDbInterface: MacroModoQuizDao = RepositoryQuizApp.macroModoQuizDbManager,
    val rispostaDbInterface: RispostaDao = RepositoryQuizApp.rispostaDbManager,
    val domandaDbInterface: DomandaDao = RepositoryQuizApp.domandaDbManager,
    val linguaDbInterface: LinguaDao = RepositoryQuizApp.linguaDbManager,
    val argomentiDbInterface: ArgomentoDao = RepositoryQuizApp.argomentoDbManager,
    val appSettinngDbInterface: AppSettingDao = RepositoryQuizApp.appSettingDbManager,
    val domandaConErroreDbInterface: DomandaConErroreDao = RepositoryQuizApp.domandeConErroreDbManager,
    val rispostaConErroreDbInterface: RisposteConErroreDao = RepositoryQuizApp.risposteConErroreDbManager,
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: MobileMgrInterface,
    val domandaInLingua: DomandaInLinguaItf
) {

    /**
     * A getter, not a stored field, so every access builds a new PrepareSchedaService and no
     * service state carries over between calls; the lingua and argomento DAOs are not handed to
     * it.
     */
    private val prepareSchedaService
        get() = PrepareSchedaService(
            schedaDbInterface = schedaDbInterface,
            quizDbInterface = quizDbInterface,
            macroModoQuizDbInterface = macroModoQuizDbInterface,
            rispostaDbInterface = rispostaDbInterface,
            domandaDbInterface = domandaDbInterface,
            appSettingDbInterface = appSettinngDbInterface,
            domandaConErroreDbInterface = domandaConErroreDbInterface,
            rispostaConErroreDbInterface = rispostaConErroreDbInterface,
            mobileMgrInterface = retrofitMobileMgr,
            sessionUserRetriever = sessionUserRetriever,
            domandaInLingua = domandaInLingua
        )

    private suspend fun prepareBase(isRipasso: Boolean): CompilazioneSchedaManager {
        // When isRipasso is true, idScheda plays no part in choosing the sheet.
        val schedaCorrenteInfo = if (isRipasso) prepareSchedaService.prepareSchedaRipasso()
        else prepareSchedaService.prepareScheda(idScheda)
        // A non-positive id counts as "not found", so callers must expect PrepareSchedaException
        // here rather than a manager.
        if (schedaCorrenteInfo.schedaCorrente.id <= 0)
            throw PrepareSchedaException("Scheda non trovata")
        // isSingleMode chooses between the two manager types; both get the same DAOs and services.
        val compilazioneSchedaManager = if (schedaCorrenteInfo.macroModoQuiz.isSingleMode)
            CompilazioneSchedaSingleMode(
                schedaDbInterface = schedaDbInterface,
                quizDbInterface = quizDbInterface,
                linguaDbInterface = linguaDbInterface,
                argomentiDbInterface = argomentiDbInterface,
                sessionUserRetriever = sessionUserRetriever,
                retrofitMobileMgr = retrofitMobileMgr,
                // The view model sets the dark mode on the manager once it is built.
                isDarkMode = false
            )
        else
            CompilazioneSchedaVF(
                schedaDbInterface = schedaDbInterface,
                quizDbInterface = quizDbInterface,
                linguaDbInterface = linguaDbInterface,
                argomentoDbInterface = argomentiDbInterface,
                sessionUserRetriever = sessionUserRetriever,
                retrofitMobileMgr = retrofitMobileMgr,
                // The view model sets the dark mode on the manager once it is built.
                isDarkMode = false
            )
        // The info must be assigned before returning, because prepareScheda and the toggle methods
        // read it back from the manager.
        compilazioneSchedaManager.schedaCorrenteInfo = schedaCorrenteInfo
        // The start time comes from the manager's own zoneDateScheda, taken when the manager is
        // built.
        compilazioneSchedaManager.dateStartScheda = compilazioneSchedaManager.zoneDateScheda
        val times = schedaCorrenteInfo.macroModoQuiz.maximumTime
        // The maximum time is multiplied by 60. For example, a maximumTime of 30 gives maxTime
        // 1800, and a null maximumTime gives 0.
        compilazioneSchedaManager.maxTime = times?.times(60) ?: 0
        return compilazioneSchedaManager
    }

    /**
     * Full setup on top of prepareBase. ministeriale only affects how the page index is built, and
     * isRipasso is forwarded to prepareBase and kept on the manager.
     */
    suspend fun prepareScheda(isRipasso: Boolean = false, ministeriale: Boolean = false): CompilazioneSchedaManager {
        val compilazioneSchedaManager = prepareBase(isRipasso = isRipasso)
        val schedaDaCompilare = compilazioneSchedaManager.schedaCorrenteInfo
        val appSetting = appSettinngDbInterface.getAppSetting()
        compilazioneSchedaManager.isQuizAudioPlayedAuto = appSetting.isQuizAudioPlayedAuto
        compilazioneSchedaManager.helpImageEnabled = appSetting.showQuizHelpImage
        compilazioneSchedaManager.isRipassoErrori = isRipasso
        compilazioneSchedaManager.isDictionaryEnabled = appSetting.dictionaryEnabled
        // A null answerCount falls back to 1, the same default used for detailForImage below.
        compilazioneSchedaManager.numberOfAnswer = schedaDaCompilare.macroModoQuiz.answerCount ?: 1
        // The second argument is the negation of ministeriale, so it is true for normal sheets and
        // false for ministeriale ones.
        compilazioneSchedaManager.indexQuizManagerItf =
            IndexQuizManager(schedaDaCompilare.paginaQuiz, !ministeriale)

        // detailForImage copies the sheet and mode flags so that image handling can read them
        // without going back to schedaCorrenteInfo.
        compilazioneSchedaManager.detailForImage.isArgomento = schedaDaCompilare.schedaCorrente.isArgomento
        compilazioneSchedaManager.detailForImage.isFacSimile = schedaDaCompilare.schedaCorrente.isFacSimile()
        compilazioneSchedaManager.detailForImage.isSegnalata = schedaDaCompilare.schedaCorrente.isSegnalata
        compilazioneSchedaManager.detailForImage.answerCountForQuiz = schedaDaCompilare.macroModoQuiz.answerCount ?: 1
        compilazioneSchedaManager.detailForImage.quizWithHelpImage = appSetting.showQuizHelpImage

        // The reading permissions come from the globally held active code of the logged candidate,
        // converted with the toBoolean extension.
        val codiceAttivo = CandidatoLoggatoInfo.codiceAttivo
        compilazioneSchedaManager.letturaTesti = LetturaTesti(
            letturaQuiz = codiceAttivo.letturaQuiz.toBoolean(),
            letturaCommento = codiceAttivo.letturaCommento.toBoolean(),
            letturaManuale = codiceAttivo.letturaManuale.toBoolean()
        )
        return compilazioneSchedaManager
    }

    /**
     * Only the base setup runs, with ripasso forced off. App settings, the index manager, image
     * details and reading flags keep whatever defaults the manager has.
     */
    suspend fun prepareSchedaForCorrectionInterrupted(): CompilazioneSchedaManager {
        val compilazioneSchedaManager = prepareBase(isRipasso = false)
        return compilazioneSchedaManager
    }

    fun toggleLanguage(
        compilazioneSchedaManager: CompilazioneSchedaManager
    ): CompilazioneSchedaManager {
        // The language switch is delegated to the service with the sheet id, the ripasso flag and
        // the manager's current sheet info; the manager itself is returned as is.
        prepareSchedaService.toggleLanguage(idScheda, compilazioneSchedaManager.isRipassoErrori, compilazioneSchedaManager.schedaCorrenteInfo)
        return compilazioneSchedaManager
    }

    fun toggleDictionary(
        compilazioneSchedaManager: CompilazioneSchedaManager
    ): CompilazioneSchedaManager {
        // The stored dictionary setting is toggled first, and its resulting value drives both the
        // manager flag and the service call.
        val dict = SettingsUtil(appSettingDao = appSettinngDbInterface).toggleDictionary()
        compilazioneSchedaManager.isDictionaryEnabled = dict
        prepareSchedaService.toogleDictionary(compilazioneSchedaManager.schedaCorrenteInfo, dict)
        return compilazioneSchedaManager
    }

    fun toggleHelpImage(
        compilazioneSchedaManager: CompilazioneSchedaManager
    ): CompilazioneSchedaManager {
        val settings = SettingsUtil(appSettingDao = appSettinngDbInterface)
        val optionFinale = settings.toggleHelpImage()
        // Both fields are set from the same value so they stay in step, just as prepareScheda sets
        // them from showQuizHelpImage.
        compilazioneSchedaManager.helpImageEnabled = optionFinale
        compilazioneSchedaManager.detailForImage.quizWithHelpImage = optionFinale
        return compilazioneSchedaManager
    }

    fun toggleAutoPlayQuizAudio(compilazioneSchedaManager: CompilazioneSchedaManager):
            CompilazioneSchedaManager {
        val optionFinale = SettingsUtil(appSettingDao = appSettinngDbInterface).toggleAutoPlayQuizAudio()
        // Only the manager flag changes; the stored setting was already toggled by SettingsUtil.
        compilazioneSchedaManager.isQuizAudioPlayedAuto = optionFinale
        return compilazioneSchedaManager
    }

}
