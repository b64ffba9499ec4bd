/*
 * Holds one quiz page: the question, its quesiti, audio state and UI flags. The completion checks
 * read only the first quesito, so they need a non-empty list, because first() throws on an empty
 * one.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.database.entity.Domanda
import com.bririvia.sidaquizapp.main.quiz.utils.AudioQuizPage

data class PaginaQuiz(
    var domanda: Domanda = Domanda(),
    var quesiti: MutableList<Quesito> = mutableListOf(),
    var audioQuizPage: AudioQuizPage = AudioQuizPage(),
    var isBlur: Boolean = false,
    var commentoEspanso: Boolean = false,
    var bookMarked: Boolean = false,
) {

    fun clearQuestions() {
        domanda = Domanda()
        quesiti.clear()
    }

    /**
     * Looks up the quesito at indiceQuiz, which must be in range. A null rispostaEsatta falls back
     * to EERispostaVF.FALSO.value.
     */
    fun getRispostaEsatta(indiceQuiz: Int = 0): Int {
        return quesiti[indiceQuiz].risposta.rispostaEsatta ?: EERispostaVF.FALSO.value
    }

    val isNonSvolto: Boolean get() {
        return quesiti.first().quiz.isNonSvolto
    }

    fun ciSonoQuizDaSvolgere(): Boolean {
        return quesiti.first().quiz.isNonSvolto
    }

    fun ciSonoQuizGiaSvolti(): Boolean {
        return !quesiti.first().quiz.isNonSvolto
    }

    /**
     * Stops at the first quesito whose risposta is depennato. An empty list gives false.
     */
    fun ciSonoRisposteDepennate(): Boolean {
        if (quesiti.isEmpty()) return false
        quesiti.forEach { quesito ->
            if (quesito.risposta.isDepennato) return true
        }
        return false
    }
}
