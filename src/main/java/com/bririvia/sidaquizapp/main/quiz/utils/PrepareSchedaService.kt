/*
 * Builds a SchedaCorrenteInfo, the in-memory form of a quiz sheet, from the local database for a
 * stored sheet or for the review sheet held in BookCache. The flow is: load the sheet and its
 * MacroModoQuiz, read its Quiz rows, split them into pages of answerCount items, then fill each
 * page with question and answer texts in the active language. When the active language is not
 * Italian, the Italian texts are added as translations. Every text is turned into an
 * AnnotatedString through the dictionary marker in BookCache. The sheet header must be prepared
 * before the quizzes are grouped, because the page size and the listato come from it.
 * toogleDictionary re-annotates a built sheet, and toggleLanguage rebuilds its pages.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.ui.text.AnnotatedString

import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao
import com.bririvia.sidaquizapp.database.dao.DomandaDao
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.RispostaDao
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.entity.AppSetting
import com.bririvia.sidaquizapp.database.entity.Quiz
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.ELivelloDizionario
import com.bririvia.sidaquizapp.quizappmodelclass.GetAudioResponse
import com.bririvia.sidaquizapp.quizappmodelclass.LoadScheda2Result
import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.Quesito
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.StringExtensions
import com.bririvia.sidaquizapp.shared.logger.LogManager

import retrofit2.Response

/**
 * Each DAO defaults to the shared RepositoryQuizApp manager. The remote interface, the session
 * source and the language source must be passed in.
 */
class PrepareSchedaService(
    private val schedaDbInterface: SchedaDao = RepositoryQuizApp.schedeDbManager,
    private val quizDbInterface: QuizDao = RepositoryQuizApp.quizDbManager,
    private val macroModoQuizDbInterface: MacroModoQuizDao = RepositoryQuizApp.macroModoQuizDbManager,
    private val rispostaDbInterface: RispostaDao = RepositoryQuizApp.rispostaDbManager,
    private val domandaDbInterface: DomandaDao = RepositoryQuizApp.domandaDbManager,
    private val appSettingDbInterface: AppSettingDao = RepositoryQuizApp.appSettingDbManager,
    private val domandaConErroreDbInterface: DomandaConErroreDao = RepositoryQuizApp.domandeConErroreDbManager,
    private val rispostaConErroreDbInterface: RisposteConErroreDao = RepositoryQuizApp.risposteConErroreDbManager,
    private val mobileMgrInterface: MobileMgrInterface,
    private val sessionUserRetriever: SessionUserRetriever,
    private val domandaInLingua: DomandaInLinguaItf
) {
    /**
     * Order matters here: generateSchedaCorrenteInfo sets macroModoQuiz and listato, and
     * getQuizByScheda and loadPageQuiz read both.
     */
    suspend fun prepareScheda(
        idScheda: Int
    ): SchedaCorrenteInfo {
        val schedaCorrenteInfo = SchedaCorrenteInfo(
            kid = sessionUserRetriever.kidAttivo
        )
        // Compares the freshly created object's sheet id with the requested one; on a match the
        // object is returned without loading anything.
        if (schedaCorrenteInfo.schedaCorrente.id == idScheda) return schedaCorrenteInfo
        generateSchedaCorrenteInfo(schedaCorrenteInfo, idScheda)
        val quiz = getQuizByScheda(idScheda, schedaCorrenteInfo)
        loadPageQuiz(quiz, schedaCorrenteInfo)
        return schedaCorrenteInfo
    }

    /**
     * Clearing first means that a rebuild, as in toggleLanguage, replaces the pages instead of
     * appending to them.
     */
    private fun loadPageQuiz(
        quiz: List<List<Quiz>>,
        schedaCorrenteInfo: SchedaCorrenteInfo
    ) {
        schedaCorrenteInfo.paginaQuiz.clear()
        addQuestionAnswerAndQuizToSchedaCorrenteInfo(quiz, schedaCorrenteInfo, appSettingDbInterface.getAppSetting())
    }

    /**
     * Same flow as prepareScheda, but the sheet comes from BookCache.schedaRipasso instead of the
     * Scheda table, and nothing is fetched remotely.
     */
    fun prepareSchedaRipasso(): SchedaCorrenteInfo {
        val schedaCorrenteInfo = SchedaCorrenteInfo(
            kid = sessionUserRetriever.kidAttivo
        )
        generateSchedaCorrenteInfoRipasso(schedaCorrenteInfo)
        loadPageQuiz(getQuizListRipassoErrori(schedaCorrenteInfo), schedaCorrenteInfo)
        return schedaCorrenteInfo
    }

    /**
     * Builds one PaginaQuiz per chunk and one Quesito per quiz in the chunk, reading question and
     * answer rows by their internal index and the active language.
     */
    private fun addQuestionAnswerAndQuizToSchedaCorrenteInfo(
        quiz: List<List<Quiz>>,
        schedaCorrenteInfo: SchedaCorrenteInfo,
        appSetting: AppSetting
    ) {
        val lingua = domandaInLingua.getLinguaAttiva().value
        // Must be set before any processStringForDictionary call, because isItaliano reads this
        // field to choose the dictionary level.
        schedaCorrenteInfo.schedaCorrente.lingua = lingua
        // When help images are turned off, each page starts with isBlur set.
        val isHideQuizHelpOption = !appSetting.showQuizHelpImage
        for (ipaginaquiz in quiz.indices) {
            val paginaQuiz = PaginaQuiz(
                isBlur = isHideQuizHelpOption
            )

            val quizesByPage = quiz[ipaginaquiz]

            for (j in 0 until schedaCorrenteInfo.macroModoQuiz.answerCount!!) {
                val quesito = Quesito()
                quesito.quiz = quizesByPage[j]
                val quizInternalQuestionId = quizesByPage[j].questionIndex!!

                val tempDomanda = domandaDbInterface.getDomandaByIdAndLingua(
                    quizInternalQuestionId,
                    lingua
                )
                // Every quiz on a page sets the question again, so the page keeps the question of
                // its last quiz; the quizzes in one chunk are expected to share a question.
                paginaQuiz.domanda = tempDomanda!!

                // Error annotations are keyed by question, listato and language; a sheet with no
                // listato uses listato 3.
                paginaQuiz.domanda.domandaConErrore =
                    domandaConErroreDbInterface.getFromDomandaAndListato(
                        quizInternalQuestionId,
                        schedaCorrenteInfo.schedaCorrente.listato
                            ?: 3,
                        lingua
                    )
                val quizInternalAnswerId = quizesByPage[j].answerIndex!!
                val tempRisposta = rispostaDbInterface
                    .getRispostaByIdAndLingua(quizInternalAnswerId, lingua)
                quesito.risposta = tempRisposta
                quesito.risposta.rispostaConErrore =
                    rispostaConErroreDbInterface.getFromDomandaAndRispostaAndListato(
                        idDomanda = quizInternalQuestionId,
                        idRisposta = quizInternalAnswerId,
                        listatoDomanda = schedaCorrenteInfo.schedaCorrente.listato ?: 3,
                        idLingua = lingua
                    )
                // In single mode, only the question text is annotated while pages are built;
                // toogleDictionary later annotates it in every mode.
                if (schedaCorrenteInfo.macroModoQuiz.isSingleMode) {
                    paginaQuiz.domanda.annotatedText = processStringForDictionary(
                        testoQuiz = paginaQuiz.domanda.text,
                        schedaCorrenteInfo = schedaCorrenteInfo,
                        isDictionaryEnabled = appSetting.dictionaryEnabled
                    )
                }
                quesito.risposta.annotatedText = processStringForDictionary(
                    testoQuiz = quesito.risposta.text ?: "",
                    schedaCorrenteInfo = schedaCorrenteInfo,
                    isDictionaryEnabled = appSetting.dictionaryEnabled
                )

                // For a non-Italian sheet, the Italian question and answer are loaded as well and
                // annotated with isTestoTradotto = true. This can turn the dictionary on for the
                // translation even when it stays off for the original text.
                if (lingua != ELingua.ITALIANO.value) {
                    val domandaTradottaItaliano =
                        domandaDbInterface.getDomandaByIdAndLingua(
                            quizInternalQuestionId,
                            ELingua.ITALIANO.value
                        )
                    paginaQuiz.domanda.testoTradotto = processStringForDictionary(
                        testoQuiz = domandaTradottaItaliano?.text ?: "",
                        isTestoTradotto = true,
                        schedaCorrenteInfo = schedaCorrenteInfo,
                        isDictionaryEnabled = appSetting.dictionaryEnabled
                    )
                    val rispostaTradottaItaliano = rispostaDbInterface
                        .getRispostaByIdAndLingua(quizInternalAnswerId, ELingua.ITALIANO.value)
                    quesito.risposta.testoTradotto = processStringForDictionary(
                        testoQuiz = rispostaTradottaItaliano.text ?: "",
                        isTestoTradotto = true,
                        schedaCorrenteInfo = schedaCorrenteInfo,
                        isDictionaryEnabled = appSetting.dictionaryEnabled
                    )
                }

                paginaQuiz.quesiti.add(quesito)
            }
            schedaCorrenteInfo.paginaQuiz.add(paginaQuiz)
        }
    }

    /**
     * Drops quizzes whose questionIndex is 0 and chunks the rest into pages. For example, 30
     * remaining quizzes with answerCount 3 give 10 pages of 3.
     */
    private fun getQuizByScheda(
        idScheda: Int,
        schedaCorrenteInfo: SchedaCorrenteInfo
    ): List<List<Quiz>> {
        val listaQuiz = quizDbInterface.getQuizBySchedaId(idScheda).filter { it.questionIndex != 0L }
        val groupedQuiz = listaQuiz.chunked(schedaCorrenteInfo.macroModoQuiz.answerCount!!)
        return groupedQuiz
    }

    /**
     * Uses the review sheet's own quiz list. map is used only to stamp each quiz in place, so the
     * list holds the same Quiz objects.
     */
    private fun getQuizListRipassoErrori(
        schedaCorrenteInfo: SchedaCorrenteInfo
    ): List<List<Quiz>> {
        val quizList = schedaCorrenteInfo.schedaCorrente.qz.map {
            // Uses the same last-row-plus-one id that generateSchedaCorrenteInfoRipasso gives the
            // review sheet, so the quizzes point to that sheet id.
            it.sheetId = schedaDbInterface.getLastInsertedRow() + 1
            it
        }
        val filteredQuizList = quizList.filter { it.questionIndex != 0L }
        val groupedQuiz = filteredQuizList.chunked(schedaCorrenteInfo.macroModoQuiz.answerCount!!)
        return groupedQuiz
    }

    /**
     * The review sheet has no row of its own yet, so it takes the next id after the last inserted
     * Scheda row.
     */
    private fun generateSchedaCorrenteInfoRipasso(schedaCorrenteInfo: SchedaCorrenteInfo) {
        schedaCorrenteInfo.schedaCorrente = BookCache.schedaRipasso
        schedaCorrenteInfo.schedaCorrente.id = schedaDbInterface.getLastInsertedRow() + 1
        if(schedaCorrenteInfo.ggetTipoScheda() == EBookItem.SCHOOL_QUIZ) {
            setNumGruppoSchedeCustom(schedaCorrenteInfo)
        }
        schedaCorrenteInfo.schedaCorrente.idMacroQuiz?.let { idMacroModoQuiz ->
            macroModoQuizDbInterface.get(idMacroModoQuiz)?.let { macroModoQuiz ->
                schedaCorrenteInfo.macroModoQuiz = macroModoQuiz
            }
        }
    }

    /**
     * A retry reset is allowed only when repetition is permitted and the sheet was not
     * interrupted.
     */
    private fun possoResettareIQuizPerUnNuovoTentativo(schedaCorrenteInfo: SchedaCorrenteInfo) =
        canIRepeatScheda(schedaCorrenteInfo) && !schedaCorrenteInfo.isSchedaInterrotta

    /**
     * Has three outcomes. A repeatable sheet has its quiz results cleared for a new attempt. An
     * already done sheet instead refreshes its results from the server. Any other sheet is used as
     * stored.
     */
    private suspend fun generateSchedaCorrenteInfo(
        schedaCorrenteInfo: SchedaCorrenteInfo,
        idScheda: Int
    ) {
        schedaCorrenteInfo.schedaCorrente = schedaDbInterface.getSchedaById(idScheda)
        if (possoResettareIQuizPerUnNuovoTentativo(schedaCorrenteInfo)) {
            quizDbInterface.resetEsitoXQuizBySheetId(idScheda)
        }
        else if (schedaCorrenteInfo.isSchedaFatta) {
            schedaCorrenteInfo.aggiornatiErrori =
                loadSheetDoneFromRemote(schedaCorrenteInfo.schedaCorrente)
        }
        if(schedaCorrenteInfo.ggetTipoScheda() == EBookItem.SCHOOL_QUIZ) {
            setNumGruppoSchedeCustom(schedaCorrenteInfo)
        }
        schedaCorrenteInfo.schedaCorrente.idMacroQuiz?.let { idMacroModoQuiz ->
            macroModoQuizDbInterface.get(idMacroModoQuiz)?.let { macroModoQuiz ->
                schedaCorrenteInfo.macroModoQuiz = macroModoQuiz
            }
        }
        // The language is stored on the sheet here, and again when the pages are built.
        schedaCorrenteInfo.schedaCorrente.lingua = domandaInLingua.getLinguaAttiva().value
    }

    /**
     * Returns true only when the server answered with a body and the sheet and its quiz results
     * were written locally; in every other case it returns false.
     */
    private suspend fun loadSheetDoneFromRemote(scheda: Scheda): Boolean {
        var aggiornatiErrori = false
        // A sheet that already has a date, or is a review-view sheet, is not requested again.
        if (scheda.data.isNullOrEmpty() && !scheda.isRipassoVisione()) {
            // A sheet whose idb is -1 is skipped; a null idb is still requested.
            if (scheda.idb == null || scheda.idb != -1) {
                LogManager.d("loadSheetDoneFromRemote", scheda.id.toString())
                // The remote call and all database writes for it run inside
                // CodeUtils.traceAnyExceptionT, under the tag loadSheetDoneFromRemote.
                CodeUtils.traceAnyExceptionT("loadSheetDoneFromRemote", false) {
                    val loadScheda2Result = mobileMgrInterface.loadScheda2(
                        idLwScheda = scheda.idsLw!!,
                        idHwScheda = scheda.idsHw!!,
                        idQuizCasa = sessionUserRetriever.candidatoLoggato.IDCodiceAttivo!!,
                        idCandidato = sessionUserRetriever.candidatoLoggato.IDCandidato
                    )
                    checkLoadScheda2result(loadScheda2Result)
                    loadScheda2Result.body()?.let {
                        scheda.setFromLoadScheda(it)
                        // Copies the fields set by setFromLoadScheda back into the Scheda row; a
                        // null date is stored as an empty string.
                        schedaDbInterface.updateScheda(
                            scheda.saltate, scheda.errori, scheda.idoneo, scheda.lingua,
                            scheda.totTime, scheda.data ?: "", scheda.fatta, scheda.count,
                            scheda.salvata, scheda.abilitata, scheda.id
                        )
                        // Quiz results are updated only for entries that carry both a result and
                        // an id; other entries keep their local values.
                        it.qz.forEach { quiz ->
                            if (quiz.e != null && quiz.id != null) {
                                quizDbInterface.updateFromQEstatQuiz(
                                    esitoX = quiz.e!!, idQeStatQuiz = quiz.id!!, sheetId = scheda.id
                                )
                            }
                        }
                        aggiornatiErrori = true
                    }
                }
            }
        }
        return aggiornatiErrori
    }

    /**
     * A failed response with an error body is parsed as a GetAudioResponse, and the first report's
     * text becomes the exception message. A failed response without an error body returns without
     * throwing, and the caller then finds no body to apply.
     */
    @Throws(Exception::class)
    private fun checkLoadScheda2result(loadScheda2Result: Response<LoadScheda2Result>) {
        if (!loadScheda2Result.isSuccessful) {
            loadScheda2Result.errorBody()?.string()?.let { errorBody ->
                val errorResponse =
                    Gson().fromJson(errorBody, GetAudioResponse::class.java).result.report
                throw Exception(
                    errorResponse[0].testo ?: "Ops, qualcosa è andato storto!"
                )
            }
        }
    }

    /**
     * The stored flag is recomputed from canRepeat only when the active code allows repetitions
     * (ripete > 0). Otherwise the flag's current value is returned unchanged.
     */
    private fun canIRepeatScheda(schedaCorrenteInfo: SchedaCorrenteInfo): Boolean {
        if (sessionUserRetriever.codiceAttivo.ripete > 0) {
            schedaCorrenteInfo.canIRepeatScheda = schedaCorrenteInfo.schedaCorrente.canRepeat()
        }
        return schedaCorrenteInfo.canIRepeatScheda
    }

    /**
     * numgruppo becomes the 1-based position of the sheet in BookCache.schedeAutoscuola; the third
     * entry gets 3. A sheet that is not in the list keeps its current value.
     */
    private fun setNumGruppoSchedeCustom(newSchedaCorrenteInfo: SchedaCorrenteInfo) {
        val lista = BookCache.schedeAutoscuola.toList()
        for (j in lista.indices) {
            if (lista[j].id == newSchedaCorrenteInfo.schedaCorrente.id)
                newSchedaCorrenteInfo.schedaCorrente.numgruppo = j + 1
        }
    }

    /**
     * A dictionary applies to ARGOMENTO sheets and to SCHOOL_QUIZ sheets marked isArgomento.
     */
    private fun isSchedaConDizionario(scheda: SchedaCorrenteInfo): Boolean {
        return (scheda.ggetTipoScheda() == EBookItem.SCHOOL_QUIZ && scheda.schedaCorrente.isArgomento)
                || scheda.ggetTipoScheda() == EBookItem.ARGOMENTO
    }

    private fun isItaliano(scheda: SchedaCorrenteInfo): Boolean {
        val lingue = scheda.schedaCorrente.lingua
        val isItalian = ELingua.ITALIANO.value
        return lingue != null && lingue == isItalian
    }

    /**
     * Callers pass isTestoTradotto as isDictionaryActive. Original text gets ATTIVO only on an
     * Italian dictionary sheet. An Italian translation gets ATTIVO on any dictionary sheet. For
     * example, an English ARGOMENTO sheet gives SPENTO for the question and ATTIVO for its
     * translation.
     */
    private fun getDictionaryLevel(
        schedaCorrenteInfo: SchedaCorrenteInfo,
        isDictionaryActive: Boolean
    ): ELivelloDizionario =
        if ((!isDictionaryActive && !isItaliano(schedaCorrenteInfo)) || !isSchedaConDizionario(
                schedaCorrenteInfo
            )
        )
            ELivelloDizionario.SPENTO
        else ELivelloDizionario.ATTIVO

    /**
     * The user switch comes first: when it is off, the level is SPENTO whatever the sheet. The
     * text is then marked at that level, turned into spans and built into an AnnotatedString.
     */
    private fun processStringForDictionary(
        testoQuiz: String,
        isTestoTradotto: Boolean = false,
        schedaCorrenteInfo: SchedaCorrenteInfo,
        isDictionaryEnabled: Boolean
    ): AnnotatedString {
        val dictionaryLevel = if(!isDictionaryEnabled) { ELivelloDizionario.SPENTO} else {
            getDictionaryLevel(
                schedaCorrenteInfo, isTestoTradotto
            )
        }
        val lista = BookCache.dictionary.SegnaParole(testoQuiz, dictionaryLevel.value)
        val stringSpansList = StringExtensions.buildFormattedText(lista, testoQuiz)
        return StringExtensions.buildAnnotatetString(stringSpansList)
    }

    /**
     * Re-annotates texts that are already loaded, without reading the database again. Translations
     * are rebuilt from the plain text of their current AnnotatedString. The question is processed
     * again for each quesito on its page.
     */
    fun toogleDictionary(schedaCorrenteInfo: SchedaCorrenteInfo, isDictionaryEnabled: Boolean) {
        val lingua = domandaInLingua.getLinguaAttiva().value
        schedaCorrenteInfo.paginaQuiz.forEach { paginaQuiz ->
            paginaQuiz.quesiti.forEach { quesito ->
                schedaCorrenteInfo.macroModoQuiz.isSingleMode
                paginaQuiz.domanda.annotatedText =
                    processStringForDictionary(
                        testoQuiz = paginaQuiz.domanda.text,
                        schedaCorrenteInfo = schedaCorrenteInfo,
                        isDictionaryEnabled = isDictionaryEnabled
                    )
                quesito.risposta.annotatedText =
                    processStringForDictionary(
                        testoQuiz = quesito.risposta.text ?: "",
                        schedaCorrenteInfo = schedaCorrenteInfo,
                        isDictionaryEnabled = isDictionaryEnabled
                    )

                // The check uses the currently active language, not the language stored on the
                // sheet.
                if (lingua != ELingua.ITALIANO.value) {
                    paginaQuiz.domanda.testoTradotto =
                        processStringForDictionary(
                            testoQuiz = paginaQuiz.domanda.testoTradotto.text,
                            isTestoTradotto = true,
                            schedaCorrenteInfo = schedaCorrenteInfo,
                            isDictionaryEnabled = isDictionaryEnabled
                        )
                    quesito.risposta.testoTradotto =
                        processStringForDictionary(
                            testoQuiz = quesito.risposta.testoTradotto.text,
                            isTestoTradotto = true,
                            schedaCorrenteInfo = schedaCorrenteInfo,
                            isDictionaryEnabled = isDictionaryEnabled
                        )
                }
            }
        }
    }

    /**
     * Rebuilds all pages, so addQuestionAnswerAndQuizToSchedaCorrenteInfo reads the newly active
     * language again. For a review sheet the quizzes are stamped again with the next sheet id.
     */
    fun toggleLanguage(idScheda: Int,isRipasso: Boolean, schedaCorrenteInfo: SchedaCorrenteInfo)     {

        val quiz = if(isRipasso) getQuizListRipassoErrori(schedaCorrenteInfo) else getQuizByScheda(idScheda, schedaCorrenteInfo)
        loadPageQuiz(quiz, schedaCorrenteInfo)
    }
}
