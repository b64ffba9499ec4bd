package com.bririvia.sidaquizapp.main.quiz.utils

import com.google.gson.Gson
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.QuizViewState
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.GetManualPage
import com.bririvia.sidaquizapp.quizappmodelclass.ManualException
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.shared.CandidatoLoggatoInfo
import retrofit2.Response

/**
 * This class do a request to ask manual page.
 */
class ManualUtils(
    val retrofitQuizAppCall: RetrofitMobileMgr,
    val compilazioneSchedaManager: CompilazioneSchedaManager
) {


    /**
     * This function do a request to retrieve manual page selected
     * @param isRipassoErrori: check if a schedaStandardMinisteriale is in error repetition mode
     * @param quizCorrente: current quiz
     * @return ManualPage: it contains manual content
     */
    suspend fun getManualData(
        isRipassoErrori: Boolean,
        quizCorrente: QuizViewState
    ): GetManualPage {
        // Manual request parameters come from the shared scheda state, so they must be set before
        // the manual is asked for.
        val manualInfo = compilazioneSchedaManager.manualInfo

        // In error review mode the scheda ids are not sent: idsLw and idsHw go as 0, the scheda
        // idsLw is passed as idQe and the quiz index itself is used as quizId.
        val response = if (!isRipassoErrori)
                retrofitQuizAppCall.getManual(
                    idLwScheda = manualInfo.idsLw,
                    idHwScheda = manualInfo.idsHw,
                    sheetId = manualInfo.idqe,
                    kid = CandidatoLoggatoInfo.listatoCorrente.kid ?: EKid.AB.value,
                    idQuiz = manualInfo.getQuizId(quizCorrente.currentQuizIndex),
                    idLingua = CandidatoLoggatoInfo.codiceAttivo.linguaAttiva
                )
        else
                retrofitQuizAppCall.getManual(
                    idLwScheda = 0,
                    idHwScheda = 0,
                    sheetId = manualInfo.schedaCorrente.idsLw ?: 0,
                    kid = CandidatoLoggatoInfo.listatoCorrente.kid ?: EKid.AB.value,
                    idQuiz = quizCorrente.currentQuizIndex,
                    idLingua = CandidatoLoggatoInfo.codiceAttivo.linguaAttiva
                )

        // Throws on any failed or empty reply, so the non-null assertion below only runs on a body
        // with at least one non-empty page.
        checkManualResponse(response)
        return response.body()!!
    }

    /**
     * This function check the correctness of server reply
     *
     * @param value: response from server
     */
    fun checkManualResponse(value: Response<GetManualPage>) {
        // An error reply with a body is parsed as GetManualPage and its first report text is
        // thrown; with no error body the method returns without throwing.
        if (!value.isSuccessful) {
            value.errorBody()?.string()?.let {
                // Deserializza l'errore JSON in un oggetto `GetManualPage`.
                val errorReply = Gson().fromJson(it, GetManualPage::class.java)
                // Accedi al messaggio di errore.
                throw Exception(errorReply.result.report[0].testo ?: "Ops, qualcosa è andato storto!")
            }
            // Reached only for a failed reply without an error body, so the caller's body()!! then
            // fails.
            return
        }

        // success
        if (value.body()?.result?.errorCode == 0) {
            // Only the first page is checked for content; later pages may be empty or null.
            if (value.body()!!.manualPages.isNotEmpty() && value.body()!!.manualPages.first().contentPage?.isNotEmpty() == true)
                return
            else
                throw ManualException("Manuale non disponibile")
        } else
            throw java.lang.Exception(value.body()!!.result.report[0].testo ?: "Ops, qualcosa è andato storto!")
    }

    /**
     * This function concatenate all manual pages retrieved from server
     *
     * @param manualContent
     * return string
     */
    fun getManualContent(manualContent: GetManualPage) =
        manualContent.manualPages.fold(String()) { prev, nextPage ->
            prev + nextPage.contentPage
        }
}
