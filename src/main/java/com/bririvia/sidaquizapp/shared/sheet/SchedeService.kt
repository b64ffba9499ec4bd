/*
 * Downloads quiz sheets from the remote service and stores them locally, and uploads completed
 * sheets back to it. On download, checkForUpdate picks the code to request, then
 * updateSheetAndSaveInDb calls updateSheet and hands the response to putSchedeInDatabase. That
 * method writes books with their courses and groups, then quiz modes, then sheets with their
 * quizzes. On upload, a SaveSchede2Request is built from the sheet in progress or from sheets the
 * DAO reports as unsaved; saveScheda2 sends it, checks the reply and marks each sheet saved.
 * syncSheet separately rewrites official sheets from a mask string.
 */
package com.bririvia.sidaquizapp.shared.sheet

import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.TraceResult
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.BookDao
import com.bririvia.sidaquizapp.database.dao.CorsoDao
import com.bririvia.sidaquizapp.database.dao.GruppoDao
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao
import com.bririvia.sidaquizapp.database.dao.QuizDao
import com.bririvia.sidaquizapp.database.dao.SchedaDao
import com.bririvia.sidaquizapp.database.entity.Book
import com.bririvia.sidaquizapp.database.entity.Corso
import com.bririvia.sidaquizapp.database.entity.Gruppo
import com.bririvia.sidaquizapp.database.entity.MacroModoQuiz
import com.bririvia.sidaquizapp.database.entity.Quiz
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.CreateAccountResponse
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.GenericException
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult
import com.bririvia.sidaquizapp.quizappmodelclass.SaveSchede2
import com.bririvia.sidaquizapp.quizappmodelclass.SaveSchede2Request
import com.bririvia.sidaquizapp.quizappmodelclass.SaveSchedeQz
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.quizappmodelclass.UpdSchede2Request
import com.bririvia.sidaquizapp.quizappmodelclass.UpdSchede2Response
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.NewQuizNotification
import com.bririvia.sidaquizapp.shared.SessionUserData
import com.bririvia.sidaquizapp.shared.SheetMask
import com.bririvia.sidaquizapp.shared.logger.LogManager
import retrofit2.Response

/**
 * The DAOs default to the RepositoryQuizApp instances and can be replaced through the constructor;
 * the remote interface has no default and must always be passed.
 */
class SchedeService constructor(
    private var schedeDbManager: SchedaDao = RepositoryQuizApp.schedeDbManager,
    private var quizDbManager: QuizDao =  RepositoryQuizApp.quizDbManager,
    private var macroModoQuizDbManager: MacroModoQuizDao = RepositoryQuizApp.macroModoQuizDbManager,
    private var bookDbManager: BookDao = RepositoryQuizApp.bookDbManager,
    private var gruppoDbManager: GruppoDao = RepositoryQuizApp.gruppoDbManager,
    private var corsoDbManager: CorsoDao = RepositoryQuizApp.corsoDbManager,
    private val retrofitMobileMgr: MobileMgrInterface
) {
    companion object {
        /**
         * Message of the exception updateSheet throws for every kind of download failure.
         */
        private const val UpdateSchedeErrorText = "Non è stato possibile scaricare le schede."
    }

    /**
     * Mutable holder that lets saveSchedaInDb advance the next local sheet id across the calls of
     * a single batch.
     */
    data class Counter(var count: Int)

    /**
     * Keeps the given code unless it is positive and sheets for it are already stored, in which
     * case codeId becomes 0. For example, idCodice 5 with three stored sheets gives codeId 0; with
     * none stored it stays 5.
     */
    fun checkForUpdate(idCodice: Int): InfoAggiornaSchede {
        val result = InfoAggiornaSchede(idCodice, true)
        if ((idCodice > 0) && (schedeDbManager.getNumeroSchedeDelCodice(idCodice) > 0)) {
           result.codeId = 0
        }
        return result
    }

    /**
     * updateSheet throws on any failure, so nothing is written unless the download succeeded; only
     * the database phase is timed and logged.
     */
    suspend fun updateSheetAndSaveInDb(infoSchedeDaAggiornare: InfoAggiornaSchede, userSheetInfo: UserSheetInfo) {
        LogManager.d("updateSheetAndSaveInDb", "userSheetInfo: $userSheetInfo")
        val response = updateSheet(infoSchedeDaAggiornare, userSheetInfo.idLinguaAttiva, userSheetInfo.appVersion)
        val tempoInserSchedeDb = System.currentTimeMillis()
        putSchedeInDatabase(response, infoSchedeDaAggiornare.codeId, userSheetInfo.idListato, userSheetInfo.idCandidato)
        val tempoDiEsecuzioneSchedeDb = System.currentTimeMillis() - tempoInserSchedeDb
        LogManager.d("SchedeService", "Insert Schede Time $tempoDiEsecuzioneSchedeDb")


    }

    /**
     * Succeeds only when the HTTP call succeeds and the body's result has errorCode 0. A non-2xx
     * status, a null body or result, or a nonzero code all throw an Exception with
     * UpdateSchedeErrorText.
     */
    suspend fun updateSheet(infoSchedeDaAggiornare: InfoAggiornaSchede, idLingua: Int, appVersion: String): Response<UpdSchede2Response> {
        val response = retrofitMobileMgr.updateSchede(
            UpdSchede2Request(infoSchedeDaAggiornare.codeId, idLingua, appVersion)
        )
        if (response.isSuccessful) {
            response.body()?.result?.let { result ->
                if (result.errorCode == 0) {
                    // The session's last download time is updated only on success.
                    SessionUserData.lastTimeDownloadSheets = DateUtils().unixTimeNowUTC
                    return response
                }
            }
        }
        throw Exception(UpdateSchedeErrorText)
    }

    /**
     * Quiz modes must be stored before sheets, because the pass check in saveSchedaInDb reads each
     * sheet's MacroModoQuiz from the database. A null body or schedaData writes nothing, and each
     * empty list is skipped.
     */
    fun putSchedeInDatabase(response: Response<UpdSchede2Response>, idCodice: Int, idListato: Int, idCandidato: Int) {
        response.body()?.let {

            response.body()?.schedaData?.apply {
                if (bookInfo.isNotEmpty()) {
                    putBooksInDatabase(bookInfo, idListato)
                }
                if (modiQuiz.isNotEmpty()) {
                    putMacroModoQuizInDatabase(modiQuiz)
                }
                if (statSchede2.isNotEmpty()) {
                    putSchedeStatInDatabase(statSchede2, idCandidato, idCodice, idListato)
                }
            }


        }
    }

    /**
     * Queues inserts and updates in lists and writes them together at the end; new ids start at
     * the last inserted row plus one.
     */
    private fun putSchedeStatInDatabase(statSchede2: ArrayList<Scheda>, idCandidato: Int, idCodice: Int, idListato: Int) {
        val listOfQuiz = arrayListOf<Quiz>()
        var numberOfSchede = 0
        val listOfSchedeToInsert = arrayListOf<Scheda>()
        val listOfSchedeToUpdate = arrayListOf<Scheda>()
        val schedeCounter = Counter(schedeDbManager.getLastInsertedRow() + 1)
        // A downloaded personalised sheet still marked not done is skipped when it matches a
        // locally interrupted sheet, so the local one is not replaced.
        val schedeInterrotte = schedeDbManager.getCustomSheetListInterrotte(idListato)
        statSchede2.forEach { scheda ->
            if( ! (scheda.isPersonalizzata()
                        && (scheda.ft == StatoScheda.NonFatta.value)
                        && (schedeInterrotte.find { it.isTheSameScheda(scheda) } != null ))) {
                // A review sheet that is also a viewing sheet gets 1; otherwise any ft above 0
                // counts as done. For example, isRipasso false and ft 2 gives StatoScheda.Fatta.
                val fatta: Int = if (scheda.isRipasso && scheda.isVisione) 1 else if (scheda.ft!! > 0) StatoScheda.Fatta.value else StatoScheda.NonFatta.value
                scheda.idCandidato = idCandidato
                // Sheets with a negative idb are stored with code 0, and saveSchedaInDb looks them
                // up with that code.
                scheda.idCodice = if (scheda.idb!! < 0) 0 else idCodice
                scheda.fatta = fatta
                // Local-only fields start reset: language 0, enabled, not yet saved remotely,
                // count 0 and empty data.
                scheda.lingua = 0
                scheda.abilitata = 1
                scheda.salvata = 0
                scheda.count = 0
                scheda.data = ""
                val inserted = saveSchedaInDb(scheda, listOfQuiz, listOfSchedeToInsert, listOfSchedeToUpdate, schedeCounter)
                if (inserted) {
                    numberOfSchede++
                }
            } else {
                LogManager.d("putSchedeStatInDatabase", "scheda interrotta non sostituita $scheda")
            }
        }
        // Runs before the inserts below, so the row count reflects rows that existed before this
        // batch; when there were none, no notification count is set.
        if (schedeDbManager.getLastInsertedRow() > 0) {
            NewQuizNotification.setQuizNumber(numberOfSchede)
        }
        // Quizzes already carry the sheetId assigned from the counter, so they can be written
        // before their sheets.
        quizDbManager.insertQuiz(listOfQuiz)
        schedeDbManager.insertSchedeList(listOfSchedeToInsert)
        schedeDbManager.updateSchede(listOfSchedeToUpdate)
    }

    /**
     *
     * @return True if the sheet has been created
     */
    private fun saveSchedaInDb(schedaEntity: Scheda, listOfQuiz: MutableList<Quiz>,
                               listOfSchedeToInsert: ArrayList<Scheda>, listOfSchedeToUpdate: ArrayList<Scheda>, schedeCounter: Counter): Boolean {
        // Only sheets with a positive candidate and a negative idb are matched against stored
        // rows, and only they get idoneo computed. A match copies the results into the stored row,
        // queues an update and returns false. Every other sheet is queued for insert under a new
        // id, and that id is stamped on its quizzes.
        var schedaCreated = true
        if (schedaEntity.idCandidato!! > 0 && schedaEntity.idb!! < 0) {
            val scheda =
                schedeDbManager.getSchedaFromScheda(
                    schedaEntity.idsHw!!,
                    schedaEntity.idsLw!!,
                    schedaEntity.idCandidato!!,
                    schedaEntity.idCodice!!,
                    schedaEntity.listato!!
                )
            // Correct answers are totQuiz minus errors minus skipped. For example, 40 quizzes with
            // 2 errors and 1 skipped gives 37, which passes against a minimum of 36.
            if (schedaEntity.totQuiz!! - schedaEntity.errori!! - schedaEntity.saltate!! >= getMinimumAnswersNumberToPass(schedaEntity)) {
                schedaEntity.idoneo = 1
            } else {
                schedaEntity.idoneo = 0
            }
            if (scheda != null) {
                scheda.apply {
                    saltate = schedaEntity.saltate
                    errori = schedaEntity.errori
                    idoneo = schedaEntity.idoneo
                    lingua = schedaEntity.lingua
                    totTime = schedaEntity.totTime
                    data = schedaEntity.data
                    fatta = schedaEntity.fatta
                    count = schedaEntity.count
                    salvata = schedaEntity.salvata
                    abilitata = schedaEntity.abilitata
                }
                listOfSchedeToUpdate.add(scheda)
                schedaCreated = false
            }
        }
        if (schedaCreated) {
            listOfSchedeToInsert.add(schedaEntity)
            // Post-increment: with the counter at 11 the sheet gets id 11 and the counter moves to
            // 12.
            schedaEntity.id = schedeCounter.count++
            for (quiz in schedaEntity.qz) {
                quiz.sheetId = schedaEntity.id
                listOfQuiz.add(quiz)
            }
        }
        return schedaCreated
    }

    /**
     * Uses minimunAnswers from the stored MacroModoQuiz for the sheet's idMacroQuiz, or 36 when
     * none is stored; a stored mode with a null minimum throws.
     */
    private fun getMinimumAnswersNumberToPass(scheda: Scheda) : Int {
        val minimunAnswerNumberForMacroQuiz = 36
        return macroModoQuizDbManager.get(scheda.idMacroQuiz!!)?.let { modoQuiz ->
            modoQuiz.minimunAnswers!!
        } ?: run {
            minimunAnswerNumberForMacroQuiz
        }
    }

    private fun putMacroModoQuizInDatabase(modiQuiz: ArrayList<MacroModoQuiz>) {
        macroModoQuizDbManager.insertMacroModoQuizList(modiQuiz)
    }

    /**
     * Flattens books into course and group lists, stamping the listato and parent keys on each.
     * The idc of a course is its position within its book from 0, and the idg of a group is its
     * position within its course. For example, a book with two courses, the second having three
     * groups, gives courses idc 0 and 1 and groups idc 1 with idg 0, 1 and 2.
     */
    private fun putBooksInDatabase(bookInfo: ArrayList<Book>, listId: Int) {

        val booksList = arrayListOf<Book>()
        val corsiList = arrayListOf<Corso>()
        val gruppiList = arrayListOf<Gruppo>()
        for (book in bookInfo) {
            book.listato = listId
            booksList.add(book)
            var corsoIndex = 0
            for (corso in book.corso) {
                corso.idb = book.idb
                corso.idc = corsoIndex++
                corso.listato = listId
                corsiList.add(corso)
                var gruppoIndex = 0
                for (gruppo in corso.gruppo) {
                    gruppo.idb = book.idb
                    gruppo.idc = corso.idc
                    gruppo.idg = gruppoIndex++
                    gruppo.listato = listId
                    gruppiList.add(gruppo)
                }
            }
        }
        // Written as three bulk inserts: books, then groups, then courses.
        bookDbManager.insertBook(booksList)
        gruppoDbManager.insertGruppi(gruppiList)
        corsoDbManager.insertCorsi(corsiList)

    }

    /**
     * An empty mask string does nothing.
     */
    fun syncSheet(schedaMask: String) {
        if (schedaMask.isNotEmpty()) {
            performSyncSheet(SheetMask(schedaMask))
        }
    }

    /**
     * Goes through RepositoryQuizApp.schedeDbManager directly rather than the DAO passed to the
     * constructor. Without stored official sheets nothing happens; otherwise SyncherRemoteSheets
     * produces the list that is written back.
     */
    private fun performSyncSheet(sheetMask: SheetMask) {
        val schedaList = RepositoryQuizApp.schedeDbManager.getOfficialSheetList()
        if (schedaList.isNotEmpty()) {
            val updatedSheetList = SyncherRemoteSheets(sheetMask = sheetMask, sheetList = schedaList).executeSync()
            RepositoryQuizApp.schedeDbManager.updateSchede(updatedSheetList)
        }
    }

    /**
     * Produces one SaveSchedeQz per question across all pages, in page order. A question whose
     * answer is crossed out (isDepennato) is sent as CORRETTO whatever the quiz's stored outcome.
     * The request holds the current sheet alone, under its code.
     */
    fun createSaveSchedaRequestForCompilazioneScheda(schedaCorrenteInfo: SchedaCorrenteInfo) : SaveSchede2Request{
        val schedaCorrente =  schedaCorrenteInfo.schedaCorrente
        val saveQuizes = arrayListOf<SaveSchedeQz>()
        for (pagina in schedaCorrenteInfo.paginaQuiz) {
            pagina.quesiti.forEach { quesito ->
                val esitoX = if (quesito.risposta.isDepennato) EEsitoX.CORRETTO.value else quesito.quiz.esitoX
                val idsStat = quesito.quiz.idQeStatQuiz
                saveQuizes.add(SaveSchedeQz(esitoX, idsStat))
            }
        }
        val saveSchede2 = SaveSchede2(schedaCorrente.id, schedaCorrente.idsHw, schedaCorrente.idsLw, schedaCorrente.data,
            schedaCorrente.saltate, schedaCorrente.errori, schedaCorrente.lingua, schedaCorrente.totTime, saveQuizes)
        return SaveSchede2Request(schedaCorrente.idCodice, arrayListOf(saveSchede2))
    }

    /**
     * Builds one entry for each sheet the DAO returns as still to be saved for this candidate and
     * code, each with the quizzes stored under its id.
     */
    internal fun createSaveSchedaRequestAreaUtente(idCandidato: Int, idCodiceAttivo: Int) : SaveSchede2Request {
        val schedeToSave = schedeDbManager.getSchedeToSaveRemote(idCandidato, idCodiceAttivo)
        val saveSchede2List = arrayListOf<SaveSchede2>()
        for (scheda in schedeToSave) {
            // Each sheet carries only its own quizzes
            val saveQuizes = arrayListOf<SaveSchedeQz>()
            val quizList = quizDbManager.getQuizBySchedaId(scheda.id)
            for (quiz in quizList) {
                val esitoX = quiz.esitoX
                val idsStat = quiz.idQeStatQuiz
                saveQuizes.add(SaveSchedeQz(esitoX, idsStat))
            }
            val saveSchede2 = SaveSchede2(scheda.id, scheda.idsHw, scheda.idsLw, scheda.data,
                scheda.saltate, scheda.errori, scheda.lingua, scheda.totTime, saveQuizes)
            saveSchede2List.add(saveSchede2)
        }
        return SaveSchede2Request(idCodiceAttivo, saveSchede2List)
    }

    /**
     * An empty request makes no network call. Sheets are marked saved only after the reply passes
     * checkSaveSchedeResponse. Any exception, including a null sheet id, is logged and rethrown
     * only when riseUpException is true.
     */
    suspend fun saveScheda2(saveSchede2Request: SaveSchede2Request, riseUpException: Boolean = false) {
        try {
            if (saveSchede2Request.saveSchede2.isEmpty()) {
                return
            }
            val response =  retrofitMobileMgr.saveSchede2(saveSchede2Request)
            checkSaveSchedeResponse(response)
            for (saveSchede2 in  saveSchede2Request.saveSchede2) {
                schedeDbManager.setSchedaSalvata(saveSchede2.id!!)
            }
        } catch (e: Exception) {
            LogManager.d("saveScheda2", e.toString())
            if (riseUpException) throw e
        }
    }

    /**
     * Returns only for an HTTP success with errorCode 0. Otherwise it parses the error body as a
     * CreateAccountResponse and throws a GenericException carrying the text of the first report.
     * If any step yields null, the !! throws a NullPointerException instead.
     */
    private fun checkSaveSchedeResponse(response: Response<RSResult>) {
        if (response.isSuccessful) {
            val saveSchedeResponse: RSResult? = response.body()
            if (saveSchedeResponse?.errorCode == 0) { // errorCode == 0
                return
            }
        }
        val testo = response.errorBody()?.string()?.let { string ->
            Gson().fromJson(string, CreateAccountResponse::class.java)
        }?.result?.report?.get(0)?.testo
        throw testo?.let { GenericException(it) }!!
    }

    /**
     * Uploads the sheets not yet saved on the server.
     */
    suspend fun uploadSchedeNonSincronizzate(idCandidato: Int, idCodiceAttivo: Int)  : TraceResult {
        // Does nothing for a candidate id of 0 or less, or when no sheet is pending. saveScheda2
        // is called with riseUpException true, so upload failures reach the traceAnyExceptionT
        // wrapper instead of being swallowed there.
        return CodeUtils.traceAnyExceptionT("uploadSchedeNonSincronizzate", false, true) {
            if (idCandidato > 0) {
                val saveSchede2Request = createSaveSchedaRequestAreaUtente(idCandidato, idCodiceAttivo)
                if (saveSchede2Request.saveSchede2.isNotEmpty()) {
                    saveScheda2(saveSchede2Request, true)
                    LogManager.d("uploadSchedeNonSincronizzate", "UPDATED")
                }
            }

        }

    }
}
