/*
 * Coordinates uploading unsynchronised sheets and periodically downloading updated sheets for the
 * logged-in candidate. User, active code and list data come from the SessionUserRetriever, and
 * SchedeService does the network and database work. isTimeToDownloadSheets decides whether a
 * download is due from the autoscuola link, serverless mode, a timestamp expiry kept in
 * SessionUserData and BookCache progress. downloadSheets requires a linked autoscuola, updates and
 * stores the sheets, then reloads the books into BookCache.
 */
package com.bririvia.sidaquizapp.shared.sheet

import com.bririvia.sidaquizapp.codeutils.TraceResult
import com.bririvia.sidaquizapp.codeutils.extensions.isGreaterThen
import com.bririvia.sidaquizapp.codeutils.time.ExpirationTimeRepositoryValidator
import com.bririvia.sidaquizapp.codeutils.time.TimestampRepository
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.quizappmodelclass.NoAutoscuolaException
import com.bririvia.sidaquizapp.retrofit.ServerlessManager
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.ProgressType
import com.bririvia.sidaquizapp.shared.SessionUserData
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

class SheetComunicatorManager(
    private val schedeService: SchedeService,
    private val sessionUserRetriever: SessionUserRetriever,
)
{
    companion object
    {
        // These are the progress percentages that topic sheets or exam facsimile sheets must
        // strictly exceed before a download becomes due.
        const val PercentageArgomento = 50
        const val PercentageEsame = 50
    }

    /**
     * Gestore scadenza del timestamp delle chiamate al server per il download delle schede
     */
    private val expirationTimeRepositoryValidator: ExpirationTimeRepositoryValidator by lazy {
        // The validator is built on first use, so the expiry timeout from FirebaseRemoteService is
        // read once per manager; the last-download timestamp is read from and written to
        // SessionUserData.
        ExpirationTimeRepositoryValidator(
            timestampRepository = object : TimestampRepository {
                override fun getLastTimestamp(): Long {
                    return SessionUserData.lastTimeDownloadSheets
                }

                override fun setNewTimestamp(timestamp: Long) {
                    SessionUserData.lastTimeDownloadSheets = timestamp
                }
            },
            expirationTimeoutSec = FirebaseRemoteService.getDownloadCustomQuizExpirationSeconds()
        )
    }

    /**
     * Metodo di controllo che lancia un' eccezione nel caso manchino i dati dell'autoscuola dal profilo dell'utente
     */
    private fun canIDoSaveSchede(idAuto: Int) {
        // An IDAuto of zero means no autoscuola is linked; downloadSheets also passes zero when
        // IDAuto is null.
        if (idAuto == 0) throw NoAutoscuolaException("Funzione disattivata: l'account non risulta collegato ad un autoscuola")
    }


    suspend fun updloadSheetsNotSync(riseUpException: Boolean = false): TraceResult {
        val result = schedeService.uploadSchedeNonSincronizzate(
            sessionUserRetriever.candidatoLoggato.IDCandidato,
            sessionUserRetriever.candidatoLoggato.IDCodiceAttivo ?: 0
        )

        // Failures normally stay inside the returned TraceResult; the caught exception is thrown
        // only when riseUpException is set and exceptionRiseUp is true.
        if(riseUpException && result.exceptionRiseUp()) throw result.exceptionCatched

        return result
    }




    fun isTimeToDownloadSheets(): Boolean {
        val isUserLinkedToAutoscuola = sessionUserRetriever.candidatoLoggato.IDAuto.isGreaterThen(0)

        // Every condition must hold. For example, with a linked user, serverless mode off and an
        // expired timestamp, topic progress 40 with facsimile progress 60 qualifies because 60
        // exceeds 50, while 50 and 50 do not.
        return isUserLinkedToAutoscuola
                && !ServerlessManager.isServerlessModeEnabled()
                && expirationTimeRepositoryValidator.isExpired()
                && (BookCache.getProgressSchedeArgomento(ProgressType.PERCENTAGE) > PercentageArgomento
                    || BookCache.getProgressSchedeFacsimili(ProgressType.PERCENTAGE) > PercentageEsame)
    }


    /**
     * Aggiorna le schede e le appoggia nel DB certificando l'esecuzione da parte del candidato
     */
    suspend fun downloadSheets(appVersion: String) {
        val user = sessionUserRetriever.candidatoLoggato
        canIDoSaveSchede(user.IDAuto ?: 0)
        val infoAgg = InfoAggiornaSchede(0, true)
        val info = UserSheetInfo(
            sessionUserRetriever.codiceAttivo.linguaAttiva,
            user.IDCandidato,
            sessionUserRetriever.listatoCorrente.listId,
            appVersion
        )

        // The books are reloaded only after this call returns, so if it throws, BookCache keeps
        // its previous data.
        schedeService.updateSheetAndSaveInDb(infoAgg, info)

        // Reload data from db to BookCache
        BookInfo().invalideAndReloadBooks()
    }

}
