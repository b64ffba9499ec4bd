package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.codeutils.TraceResult
import com.bririvia.sidaquizapp.database.entity.Domanda
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.quizappmodelclass.GetInfoListati
import com.bririvia.sidaquizapp.quizappmodelclass.InfoListatoGet
import com.bririvia.sidaquizapp.quizappmodelclass.LezioneQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.TopicQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.UpdData2Response

import java.util.ArrayList

import retrofit2.Response

/**
 * Downloads listati and stores their data locally, per listato and language.
 */
interface IListatoService {

    suspend fun getInfoListati(): Response<GetInfoListati>

    suspend fun getInfoListatiAndStore(): TraceResult

    fun insertListatiInDb(listati: List<InfoListatoGet>)

    /**
     * throwExceptionOnFail defaults to false, so by default a failure arrives in the returned
     * Response.
     */
    suspend fun updData2(idLingua: Int, idCandidato: Int, idCodice: Int, throwExceptionOnFail: Boolean = false): Response<UpdData2Response>

    fun insertUpdDataInDatabase(idListato: Int, idLingua: Int, updData2Response: UpdData2Response)

    /**
     * Ids of the languages to refresh. isMajor selects a major update versus one for the active
     * language.
     */
    fun getLanguagesToUpdate(isMajor : Boolean, idLinguaAttiva : Int): List<Int>

    /**
     * Overload without an active language id.
     */
    suspend fun updateListatoAndSaveInDb(isMajor : Boolean)

    suspend fun updateListatoAndSaveInDb(isMajor : Boolean, idLinguaAttiva: Int)

    fun updateAggiornaPerLingueSalvate(listId: Int)
    fun putArgomentiInDatabase(argomenti: ArrayList<TopicQuiz>, idListato: Int, idLingua: Int)
    fun putLezioniInDatabase(lezioni: ArrayList<LezioneQuiz>, idListato: Int, idLingua: Int)
    fun putDomandeERisposteInDatabase(domande: ArrayList<Domanda>, idListato: Int, idLingua: Int)
    /**
     * Records the stored data version for this listato and language pair.
     */
    fun updateVersionData(idListato: Int, idLingua: Int)
    fun checkForMajorUpdate(listato: Listato): Boolean

    fun isLinguaSavedInDatabase(listato: Listato, activeLanguage: Int): Boolean

    /**
     * Ritorna la lista di lingue da aggiornare, tenendo conto dello stato delle lingue del listato
     * @param listato il listato da controllare
     * @param major true se l'aggiornamento è major, false altrimenti
     * @return una lista contenente gli id delle lingue da aggiornare
     */
    fun getLanguagesNeedingUpdate(listato: Listato, major: Boolean): List<Int>
}
