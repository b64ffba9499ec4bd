/*
 * Keeps local quiz data in step with the server for each listato and language.
 * getInfoListatiAndStore fetches the list summaries through retrofitMobileMgr, checks them with
 * checkListatiResult, and writes each listato row through insertListatiInDb. It then writes one
 * language row per language, where putLanguagesInDatabase sets the aggiorna and majorUpdate flags
 * by comparing versions. updateListatoAndSaveInDb uses getLanguagesToUpdate to pick languages for
 * the session's current listato and downloads each one. insertUpdDataInDatabase stores lessons,
 * topics, questions, answers and error rows, and moves the language's version forward last. All
 * state lives in the DAOs and in sessionUserRetriever's current listato and active code.
 */
package com.bririvia.sidaquizapp.shared

import com.google.gson.Gson
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.TraceResult
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao
import com.bririvia.sidaquizapp.database.dao.DomandaDao
import com.bririvia.sidaquizapp.database.dao.LezioneDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.dao.ListatoDao
import com.bririvia.sidaquizapp.database.dao.RispostaDao
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao
import com.bririvia.sidaquizapp.database.entity.Argomento
import com.bririvia.sidaquizapp.database.entity.Domanda
import com.bririvia.sidaquizapp.database.entity.DomandeConErrore
import com.bririvia.sidaquizapp.database.entity.Lezione
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.database.entity.RisposteConErrore
import com.bririvia.sidaquizapp.quizappmodelclass.ConnectivityException
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoListati
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListatoGet
import com.bririvia.sidaquizapp.quizappmodelclass.LezioneQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.ServerLessModeException
import com.bririvia.sidaquizapp.quizappmodelclass.TopicQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.UpdData2Request
import com.bririvia.sidaquizapp.quizappmodelclass.UpdData2Response
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.logger.LogManager
import retrofit2.Response

/**
 * Each DAO defaults to the one held by RepositoryQuizApp, so only sessionUserRetriever and
 * retrofitMobileMgr have to be passed in.
 */
class ListatoService(
    private var listatoDbManager: ListatoDao = RepositoryQuizApp.listatoDbManager,
    private var linguaDbManager: LinguaDao = RepositoryQuizApp.linguaDbManager,
    private var lezioneDbManager: LezioneDao = RepositoryQuizApp.lezioneDbManager,
    private var argomentoDbManager: ArgomentoDao = RepositoryQuizApp.argomentoDbManager,
    private var domandaDbManager: DomandaDao = RepositoryQuizApp.domandaDbManager,
    private var rispostaDbManager: RispostaDao = RepositoryQuizApp.rispostaDbManager,
    private var domandaConErroreDbManager: DomandaConErroreDao = RepositoryQuizApp.domandeConErroreDbManager,
    private var rispostaConErroreDbManager: RisposteConErroreDao = RepositoryQuizApp.risposteConErroreDbManager,
    private val sessionUserRetriever: SessionUserRetriever,
    private val retrofitMobileMgr: RetrofitMobileMgr
) : IListatoService {

    override suspend fun getInfoListatiAndStore(): TraceResult {
        val tag = "getInfoListati"
        LogManager.d(tag, "richiesta listati")
        // Whatever the fetch, the check or the insert throws goes to
        // CodeUtils.traceAnyExceptionExcept, with ServerLessModeException named as the excluded
        // class; the TraceResult it builds is what the caller gets back.
        val trace = CodeUtils.traceAnyExceptionExcept(tag, ServerLessModeException::class.java) {
            val result = getInfoListati()
            insertListatiInDb(result.body()!!.listati)
        }
        return trace
    }

    override suspend fun getInfoListati(): Response<GetInfoListati> {
        val getListatiResult = retrofitMobileMgr.getInfoListati()
        // The check runs before the return, so a response that fails it reaches the caller as a
        // thrown ConnectivityException and not as a return value.
        checkListatiResult(getListatiResult)
        return getListatiResult
    }

    /**
     * A failed HTTP status is parsed from its error body as GetInfoListati JSON, and the first
     * report text is thrown; a successful status with any errorCode other than 0 also throws. In
     * both cases a null text falls back to the Italian default message.
     */
    fun checkListatiResult(result: Response<GetInfoListati>) {
        LogManager.d("checkListatiResult", "$result")
        if (!result.isSuccessful) {
            // string() consumes the OkHttp error body, so the body is read exactly once here and
            // then parsed.
            val errorBodyString = result.errorBody()?.string()
            errorBodyString?.let {
                val data = Gson().fromJson(it, GetInfoListati::class.java)
                val testoError = data.result.report[0].testo ?: "Ops, qualcosa è andato storto!"
                throw ConnectivityException(testoError)
            }
        } else if (result.body()?.result?.errorCode != 0) {
            val testoError = result.body()!!.result.report[0].testo ?: "Ops, qualcosa è andato storto!"
            throw ConnectivityException(testoError)
        }
    }

    /**
     * Tiene il database aggiornato con i dati dei listati a cui il candidato può accedere
     * e con le relative lingue.
     * @param listati lista di InfoListatoGet legate al candidato
     */
    override fun insertListatiInDb(listati: List<InfoListatoGet>) {
        // Every listato field except descr and title is unwrapped with !!, so a summary missing
        // one of them throws NullPointerException, and the listati after it are not written.
        for (result in listati) {
            val listatoId = result.listId!!
            listatoDbManager.updateListato(listatoId,
                nome = result.nome!!,
                kid = result.kid!!,
                verData = result.verData!!,
                listType = result.listType!!,
                listPlugin = result.listPlugin!!,
                lastVerData = result.lastVerData!!,
                wDescr = result.descr,
                wTitle = result.title)

            // registra o aggiorna ogni lingua del listato
            for (idLingua in result.lingue){
                // Languages are handled after the listato row has been updated, each one against
                // the version data of the same summary.
                putLanguagesInDatabase(result, idLingua)
            }
        }
    }

    /**
     * Getter di info di listati da database. Ne dà una lista di rappresentazioni concise.
     */
    val infoListatiFromDb: List<InfoListatoGet> get() {
        // This maps every stored Listato back to the summary shape, turning wDescr and wTitle back
        // into descr and title, the reverse of the mapping in insertListatiInDb.
        val listati = listatoDbManager.getAllListati()
        return listati.map { listato ->
            InfoListatoGet(
                listId = listato.listId,
                verData = listato.verData,
                nome = listato.nome,
                kid = listato.kid,
                listType = listato.listType,
                listPlugin = listato.listPlugin,
                lastVerData = listato.lastVerData,
                descr = listato.wDescr,
                title = listato.wTitle
            )
        }
    }

    private fun putLanguagesInDatabase(result: InfoListatoGet, idLingua: Int) {
        val idListato = result.listId!!
        // An existing row for this language and listato decides between inserting a new row and
        // recomputing flags on the existing one.
        var newLanguageData = linguaDbManager.getLinguaFromIdLinguaEIdListato(idLingua, idListato)
        if (newLanguageData == null) {
            val lingua = ELingua.fromInt(idLingua)
            // A language seen for the first time is stored at the server verData with salvata 0,
            // aggiorna 0, majorUpdate 0 and its name and translation from ELingua, so
            // isLinguaSavedInDatabase reports it as not saved until it is downloaded.
            linguaDbManager.insertOrUpdateLingua(result.verData!!, idLingua, idListato, 0,0, -1,
                lingua.nome, lingua.traduzione, 0)
            return
        }

        // Reset first so a language already at the server version ends with aggiorna = 0, unless
        // a major update is still pending (refused once, it is offered again at the next launch);
        // majorUpdate keeps its stored value and is only ever raised here.
        if (newLanguageData.majorUpdate != 1) newLanguageData.aggiorna = 0
        // Example: stored 5 and lastVerData 7 means 5 <= 7, so the language is flagged for a full
        // major update. Stored 8, lastVerData 7 and server 10 gives only aggiorna 1, since 8 < 10.
        // Stored 10 against server 10 leaves the reset value.
        if (result.lastVerData!! > 0) {
            if (newLanguageData.verData!! <= result.lastVerData!!) {
                //sicchè è necessario un aggiornamento completo
                newLanguageData.aggiorna = 1
                newLanguageData.majorUpdate = 1
            } else if (newLanguageData.verData!! < result.verData!!) {
                newLanguageData.aggiorna = 1
            }
        } else if (newLanguageData.verData!! < result.verData!!) {
            newLanguageData.aggiorna = 1
        }

        // The stored version is moved to the server version only when no update is pending;
        // otherwise it advances in updateVersionData once the data is downloaded.
        if (newLanguageData.aggiorna == 0) newLanguageData.verData = result.verData
        // salvata, nome and traduzione are written back as stored, so recomputing the flags does
        // not mark a language as unsaved or rename it.
        linguaDbManager.insertOrUpdateLingua(newLanguageData.verData!!,
            newLanguageData.idLingua,
            newLanguageData.idListato,
            newLanguageData.salvata!!,
            newLanguageData.aggiorna!!,
            -1,
            newLanguageData.nome,
            newLanguageData.traduzione,
            newLanguageData.majorUpdate!!)
    }

    override suspend fun updateListatoAndSaveInDb(isMajor: Boolean) {
        // This uses the active code's language as the language the user needs first.
        updateListatoAndSaveInDb(isMajor, sessionUserRetriever.codiceAttivo.linguaAttiva)
    }
    /**
     * Example: if the active language is missing and is not Italian, and Italian is missing too,
     * the result is [active, ITALIANO]. Once the active language is saved, the DB-flagged
     * languages are used instead, and the ones missing locally are not checked.
     */
    override fun getLanguagesToUpdate(isMajor: Boolean, idLinguaAttiva: Int): List<Int> {
        val listato = sessionUserRetriever.listatoCorrente
        var languages: MutableList<Int>

        if (!isLinguaSavedInDatabase(listato, idLinguaAttiva)) {
            // Se non esiste la lingua attiva nel db, si aggiunge la download a quella lista
            languages = mutableListOf()
            languages.add(idLinguaAttiva)

            // Se la lingua attiva è diversa da italiano e italiano non esiste nel db locale
            // si aggiorna anche italiano
            if (idLinguaAttiva != ELingua.ITALIANO.value && !isLinguaSavedInDatabase(listato, ELingua.ITALIANO.value)) {
                languages.add(ELingua.ITALIANO.value)
            }
        } else {
            // Se esiste la lingua attiva nel db, si ottiene la lista delle langue aggiornabili
            languages = getLanguagesNeedingUpdate(listato, isMajor).toMutableList()
        }
        return languages
    }
    /**
     * Scarica gli aggiornamenti del listato corrente per ciascuna lingua da aggiornare
     * e li salva nel database.
     */
    override suspend fun updateListatoAndSaveInDb(isMajor: Boolean, idLinguaAttiva: Int)  {
        // The listato is read once, so every language downloaded in this call is stored under the
        // same listId.
        val listato = sessionUserRetriever.listatoCorrente
        val languages = getLanguagesToUpdate(isMajor, idLinguaAttiva);

        if (languages.isEmpty()) {
            return
        }
        // Each language is a separate request under the active code's IDCodice. An HTTP failure or
        // a non-zero errorCode skips that language without an error, so updateVersionData is not
        // reached for it and the loop moves on to the next language.
        for (language in languages) {
            val data = UpdData2Request(sessionUserRetriever.codiceAttivo.IDCodice,
                language)
            val updDataServer = retrofitMobileMgr.updateListato(data)

            if (updDataServer.isSuccessful) {
                if (updDataServer.body()!!.result.errorCode == 0) {
                    val startInsertDatabase = System.currentTimeMillis()

                    // The body is inserted only after errorCode 0 has been checked, and the time
                    // spent inserting is logged per language.
                    insertUpdDataInDatabase(listato.listId, language, updDataServer.body()!!)

                    val elapsedTime = System.currentTimeMillis() - startInsertDatabase
                    LogManager.d("ListatoService", "Insert Listati Time $elapsedTime ms for language: ${ELingua.fromInt(language)}")
                }
            }
        }
    }

    /**
     * The response is returned only when its result errorCode is 0, and also when
     * throwExceptionOnFail requires a successful HTTP status; any other case throws a plain
     * Exception with the Italian message.
     */
    override suspend fun updData2(idLingua: Int, idCandidato: Int, idCodice: Int, throwExceptionOnFail: Boolean)
    : Response<UpdData2Response> {
            val request = UpdData2Request(idCodice, idLingua)
        val updData2Result = retrofitMobileMgr.updateListato(request)
        var msg: String
        // With a null body the safe calls yield a null errorCode, which is not 0, so such a
        // response throws whatever throwExceptionOnFail says.
        val oggettoUser = updData2Result.body()?.result
        if ((!throwExceptionOnFail || updData2Result.isSuccessful) && oggettoUser?.errorCode == 0) {
            return updData2Result
        }else{
            msg = "Non è stato possibile scaricare le schede."
            throw Exception(msg)
        }

    }

    override fun getLanguagesNeedingUpdate(listato: Listato, major: Boolean): List<Int> {
        // The boolean becomes 1 or 0 as the DAO's filter value; which rows that selects is decided
        // by the getLingueToUpdate query.
        return linguaDbManager.getLingueToUpdate(listato.listId, if (major) 1 else 0);
    }

    override fun checkForMajorUpdate(listato: Listato): Boolean {
        // This reports a major update when the major filter returns at least one language for the
        // listato.
        return getLanguagesNeedingUpdate(listato, true).isNotEmpty();
    }


    override fun isLinguaSavedInDatabase(listato: Listato, activeLanguage: Int): Boolean {
        // Only the first matching row is examined. No rows or a null salvata gives false, and a
        // row counts as saved only when salvata is 1 and its name is not empty.
        val lingua_arr = linguaDbManager.getLingueFromIdLinguaEIdListato(activeLanguage, listato.listId)
        if (lingua_arr.isNotEmpty()) {
            val lingua = lingua_arr.first()
            if (lingua?.salvata != null) {
                return lingua?.salvata == 1 && lingua.nome.isNotEmpty()
            }
        }
        return false
    }

    override fun insertUpdDataInDatabase(idListato: Int, idLingua: Int, updData2Response: UpdData2Response) {
        // Steps run as lessons, then topics, then questions, then version. Because the version
        // moves last, an exception from any insert leaves the language at its old version. data
        // must be non-null or the !! throws.
        putLezioniInDatabase(updData2Response.data!!.lez, idListato, idLingua)

        //topics = argomenti
        putArgomentiInDatabase(updData2Response.data!!.topics, idListato, idLingua)

        // domande con le relative risposte
        putDomandeERisposteInDatabase(updData2Response.data!!.list, idListato, idLingua)

        updateVersionData(idListato, idLingua)
    }

    /**
     * Each server lesson is tagged with the listato and language and collected, so the rows are
     * sent to the DAO in one insertLezioni call, with an empty list when the server sent none.
     */
    override fun putLezioniInDatabase(lezioni: ArrayList<LezioneQuiz>, idListato: Int, idLingua: Int) {
        val lezioniDatabase = ArrayList<Lezione>()
        for (lezioneQuiz in lezioni) {
            val lezioneDb = Lezione(
                idLezione = lezioneQuiz.id,
                IdSida = lezioneQuiz.lez,
                listato = idListato,
                lingua = idLingua,
                descr = lezioneQuiz.descr,
                icon = lezioneQuiz.icon
            )
            lezioniDatabase.add(lezioneDb)
        }
        lezioneDbManager.insertLezioni(lezioniDatabase)
    }

    /**
     * Topics are converted the same way, keyed by topic.arg, and inserted in one batch for the
     * listato and language.
     */
    override fun putArgomentiInDatabase(argomenti: ArrayList<TopicQuiz>, idListato: Int, idLingua: Int) {
        val argomentiDatabase = ArrayList<Argomento>()
        for (topic in argomenti) {
            val argomento = Argomento(
                IdArgomento = topic.arg,
                listato = idListato,
                lingua = idLingua,
                descr = topic.descr
            )
            argomentiDatabase.add(argomento)
        }
        argomentoDbManager.insertArgomenti(argomentiDatabase)
    }

    override fun putDomandeERisposteInDatabase(domande: ArrayList<Domanda>,
                                               idListato: Int,
                                               idLingua: Int) {

        val risposteDatabase = ArrayList<Risposta>()
        val domandeConErroreDatabase = ArrayList<DomandeConErrore>()
        val risposteConErroreArrayList = ArrayList<RisposteConErrore>()

        // The server Domanda objects are changed in place, so the same list passed to
        // insertDomande already carries listato and lingua.
        domande.forEach { domandaServer ->
            domandaServer.listato = idListato
            domandaServer.lingua = idLingua

            domandaServer.asws.forEach { risposta ->
                risposta.listato = idListato
                risposta.lingua = idLingua
                // idDomanda is copied from the parent before it is read into the answer's error
                // record below, so each error row points to its question.
                risposta.idDomanda = domandaServer.idDomanda

                risposteDatabase.add(risposta)

                // le risposte con errore vengono salvate anche tra gli errori
                val erroreRisposta = risposta.errtxt
                // An answer goes into the answer list either way; it gets an extra error row only
                // when its errtxt is present.
                if (erroreRisposta != null) {
                    risposteConErroreArrayList.add(
                            RisposteConErrore().apply {
                                errorID = erroreRisposta.errorId
                                errorLevel = erroreRisposta.errorLevel
                                idRisposta = risposta.idRisposta
                                idDomanda = risposta.idDomanda
                                listatoDomanda = risposta.listato
                                this.idLingua = risposta.lingua
                            })
                }
            }

            // A question gets an error row only when its errtxt is non-null, using the listato and
            // lingua set on it above.
            val erroreDomanda = domandaServer.errtxt
            if (erroreDomanda != null) {
                domandeConErroreDatabase.add(
                        DomandeConErrore().apply {
                            errorID = erroreDomanda.errorId
                            errorLevel = erroreDomanda.errorLevel
                            idDomanda = domandaServer.idDomanda
                            listatoDomanda = domandaServer.listato
                            this.idLingua = domandaServer.lingua
                        })
            }
        }

        // Questions are inserted before answers and both before the error rows, each list in a
        // single DAO call.
        domandaDbManager.insertDomande(domande)
        rispostaDbManager.insertRisposte(risposteDatabase)
        domandaConErroreDbManager.insertDomandeConErrore(domandeConErroreDatabase)
        rispostaConErroreDbManager.insertRisposteConErrore(risposteConErroreArrayList)
    }

    override fun updateVersionData(idListato: Int,
                                          idLingua: Int) {
        // The version is copied only when both the listato row and the language row exist;
        // otherwise nothing changes.
        val listato = listatoDbManager.getListatoFromIdListato(idListato)
        if (listato != null) {
            val lingua = linguaDbManager.getLinguaFromIdLinguaEIdListato(idLingua, idListato)
            if (lingua != null) {
                // The listato's server version is written for the language through update.
                linguaDbManager.update(listato.verData!!, idLingua, idListato)
            }
        }
    }

    override fun updateAggiornaPerLingueSalvate(listId: Int) {
        // The DAO updates the aggiorna values for this listato's saved languages, and then the
        // topics stored for the listato are deleted.
        linguaDbManager.updateAggiornaPerLingueSalvate(listId)
        argomentoDbManager.deleteByListato(listId)
    }
}
