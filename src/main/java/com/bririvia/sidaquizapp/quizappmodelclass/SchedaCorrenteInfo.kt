/*
 * Holds the live state of one scheda being filled in: the Scheda entity, its MacroModoQuiz and the
 * list of PaginaQuiz pages, each with a domanda and its quesiti (quiz plus risposta). Callers read
 * content by page index and then quesito index, and most accessors use !!, so null fields or bad
 * indices throw instead of returning defaults. Attempt handling links three members:
 * incrementaITentativi raises count, hoFinitoITentativi checks it against 4, and
 * isSchedaCompilabile combines that with the fatta state.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

import androidx.compose.ui.text.AnnotatedString
import com.bririvia.sidaquizapp.database.entity.Domanda
import com.bririvia.sidaquizapp.database.entity.MacroModoQuiz
import com.bririvia.sidaquizapp.database.entity.Quiz
import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import java.time.ZonedDateTime

data class SchedaCorrenteInfo(
    var schedaCorrente: Scheda = Scheda(),
    var macroModoQuiz: MacroModoQuiz = MacroModoQuiz(),
    @SerializedName("PaginaQuiz") var paginaQuiz: MutableList<PaginaQuiz> = mutableListOf(),
    var canIRepeatScheda: Boolean = false,
    var aggiornatiErrori: Boolean = false,

    val kid: EKid
) {


    /**
     * Aggiunge il numero di compilazioni riuscite
     *
     * @return boolean se è riuscito ad incrementare il ciclo
     */
    fun incrementaITentativi(): Boolean {

        // A null count returns false and changes nothing. When repeats are allowed, every call
        // adds one. Otherwise only the first step, from 0 to 1, succeeds: count 1 with
        // canIRepeatScheda false returns false.
        val iTent = schedaCorrente.count ?: return false
        if (canIRepeatScheda) {
            schedaCorrente.count = iTent + 1

            return true
        } else if (schedaCorrente.count == 0) {
            schedaCorrente.count = iTent + 1

            return true
        }
        return false
    }

    /**
     * @return true if this scheda has been completed
     */
    val isSchedaFatta: Boolean
        get() = schedaCorrente!!.fatta!! == StatoScheda.Fatta.value

    /**
     * Like isSchedaFatta, this throws if fatta is null.
     */
    val isSchedaInterrotta: Boolean
        get() = schedaCorrente!!.fatta!! == StatoScheda.Interrotta.value

    /**
     * A scheda that is not yet fatta is always compilable; a fatta one stays compilable only while
     * attempts remain.
     */
    val isSchedaCompilabile: Boolean
        get() = if (!isSchedaFatta) {
            true
        } else !hoFinitoITentativi()


    /**
     * Without repeats, attempts always count as finished. With repeats, only a count of exactly 4
     * ends them: count 3 gives false, count 4 gives true.
     */
    fun hoFinitoITentativi(): Boolean = if (canIRepeatScheda && (schedaCorrente.count == null || schedaCorrente.count != 4)) {
        false
    } else true

    /**
     * Delegates to the page; indiceQuiz defaults to the first quesito.
     */
    fun getRispostaEsatta(index: Int, indiceQuiz: Int = 0) = paginaQuiz!![index].getRispostaEsatta(indiceQuiz)

    /**
     * The page accessors below index paginaQuiz by page, then quesiti by position, so an
     * out-of-range index or a null field throws.
     */
    fun getRispostaByPage(currentPage: Int, currentQuiz: Int): Risposta = paginaQuiz!![currentPage].quesiti!![currentQuiz].risposta!!

    fun getDomandaByPage(currentPage: Int): Domanda = paginaQuiz!![currentPage].domanda!!

    fun getDomandaTradottaByPage(index: Int): AnnotatedString = paginaQuiz!![index].domanda!!.testoTradotto!!

    fun getQuizByPage(currentPage: Int, currentQuiz: Int): Quiz = paginaQuiz!![currentPage].quesiti!![currentQuiz].quiz!!

    fun getQuesitiByPage(currentPage: Int): MutableList<Quesito> = paginaQuiz!![currentPage].quesiti!!

    /**
     * A null idb throws before EBookItem.fromInt is reached.
     */
    fun ggetTipoScheda(): EBookItem = EBookItem.fromInt(schedaCorrente.idb!!)

    /**
     * This method return true if at least there is one answe in those quiz
     *
     * @return true if there are quiz already done
     */
    fun ciSonoQuizGiaSvolti(): Boolean {
        // Returns at the first page that reports a done quiz; an empty page list gives false.
        for (paginaQuiz in paginaQuiz!!) {
            if (paginaQuiz.ciSonoQuizGiaSvolti()) {
                return true
            }
        }
        return false
    }

    fun ciSonoQuizAncoraDaSvolgere(): Boolean {
        // Same short-circuit scan, looking for pages with quiz still to do.
        for (paginaQuiz in paginaQuiz!!) {
            if (paginaQuiz.ciSonoQuizDaSvolgere()) {
                return true
            }
        }
        return false
    }

    fun getTestoQuizByPage(currentPage: Int, currentQuiz: Int): AnnotatedString {
        return getRispostaByPage(currentPage, currentQuiz)!!.annotatedText!!
    }

    fun getTestoTradottoByPage(index: Int, currentQuiz: Int): AnnotatedString {
        return getRispostaByPage(index, currentQuiz)!!.testoTradotto!!
    }

    fun isDoubleModeAndThereIsOneAnswer(index: Int): Boolean {
        // True only in double mode when the page holds exactly one quesito.
        return macroModoQuiz!!.isDoubleMode && paginaQuiz!![index].quesiti!!.size == 1
    }

    /**
     * return the missing quiz inside the current scheda
     *
     * TODO vedi se mettere un'ulteriore verifica sulla lunghezza del quesiti e mettere eventuale lista vuota
     *
     * @return questi mancanti
     */
    fun getQuizAssenti(): Int {
        // Counts the pages still missing against quizCount, e.g. quizCount 30 with 25 pages gives
        // 5; a null quizCount gives 0.
        return if (macroModoQuiz!!.quizCount == null) {
            0
        } else macroModoQuiz!!.quizCount!! - paginaQuiz!!.size
    }

    private val isPersonalizzata: Boolean
        get() = schedaCorrente!!.idb != null && schedaCorrente!!.idb == -1

    val idsHw: Int get() {
        // Gives 0 for a personalizzata scheda or a null idsHw; idsLw below follows the same rule.
        var retVal = 0
        if (!isPersonalizzata) {
            if (schedaCorrente.idsHw != null) retVal = schedaCorrente.idsHw!!
        }
        return retVal
    }

    val idsLw: Int get() {
        var retVal = 0
        if (!isPersonalizzata) {
            if (schedaCorrente!!.idsLw != null) retVal = schedaCorrente.idsLw!!
        }
        return retVal
    }

    val idqe: Int get() {
        // The reverse of idsLw: it takes idsLw only for a personalizzata scheda and gives 0
        // otherwise.
        var idqe = 0
        if (isPersonalizzata) {
            if (schedaCorrente.idsLw != null) idqe = schedaCorrente.idsLw!!
        }

        return idqe
    }

    fun getQuizId(questionIndex: Int): Int {
        var pos = 0
        // Gives the position of a question's first quiz. Example: questionIndex 3 with answerCount
        // 2 gives 6; a null answerCount counts as 1.
        val size: Int = macroModoQuiz.answerCount?: 1
        pos = questionIndex * size
        return pos
    }

    val zoneDateTimeData: ZonedDateTime get() {
        // Throws if the scheda has no date.
        return schedaCorrente.zoneDateTimeData!!
    }

    val totTime: Int get() {
        // A null totTime is read as 0 seconds.
        val sec = if (schedaCorrente.totTime != null) schedaCorrente!!.totTime else 0
        return sec!!
    }

    fun isRispostaDepennata(currentQuizIndex: Int, quizIndex: Int): Boolean {
        // Reads the isDepennato flag of the risposta at that page and quesito.
        return getRispostaByPage(currentQuizIndex, quizIndex).isDepennato
    }


}
