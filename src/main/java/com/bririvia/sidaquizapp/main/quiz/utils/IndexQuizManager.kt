/*
 * Computes which quiz page to show next in a list of PaginaQuiz, stepping forward or back and,
 * when allowPacManEffect is on, wrapping from the last page to the first and back. The search
 * methods take the same steps with wrapping always on until they reach a page whose isNonSvolto is
 * true. The combined methods fall back to a plain step when the search finds nothing. Every method
 * reads paginaQuiz at call time, and the stepping and search methods return null for lists of one
 * page or fewer.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.quizappmodelclass.PaginaQuiz

class IndexQuizManager(
    var paginaQuiz: List<PaginaQuiz> = emptyList(),
    var allowPacManEffect: Boolean = true)
    : IndexQuizManagerItf {
    /**
     * With 5 pages, index 4 gives 0 when wrapping is on, otherwise null.
     */
    private fun doNextIndex(currentIndex:Int, isPacManEffectsEnabled: Boolean): Int? {
        val totalQuiz = paginaQuiz.size
        if(totalQuiz <= 1) return null

        val nextIndex = currentIndex + 1

        if (nextIndex < totalQuiz) {
            return nextIndex
        }else if (isPacManEffectsEnabled) {
            // Se siamo all'ultimo quiz, torna al primo
            return 0
        } else return null
    }

    private fun doPreviousIndex(currentIndex:Int, isPacManEffectsEnabled: Boolean): Int? {
        val totalQuiz = paginaQuiz.size
        if(totalQuiz <= 1) return null

        val previousIndex = currentIndex - 1
        if (previousIndex >= 0) {
            return previousIndex
        } else if(isPacManEffectsEnabled) {
            // Se siamo al primo quiz, vai all'ultimo
            return totalQuiz - 1
        } else return null
    }

    override fun nextIndex(currentIndex: Int): Int? = doNextIndex(currentIndex, allowPacManEffect)

    override fun previousIndex(currentIndex: Int): Int?  = doPreviousIndex(currentIndex, allowPacManEffect)

    /**
     * Wrapping is forced during the search, so with two or more pages each step is non-null and
     * the loop ends on a page with isNonSvolto true or back at startIndex. With 4 pages, start 1
     * and only page 0 undone, the steps 2, 3, 0 stop at 0; with no page undone the search returns
     * 1.
     */
    private fun continuoACercareUnQuizNonSvolto(currentIndex:Int?, startIndex: Int): Boolean {
        return currentIndex != null &&
                !paginaQuiz[currentIndex].isNonSvolto
                && currentIndex != startIndex
    }

    override fun nextWithoutReplyIndex(startIndex: Int): Int? {
        val totalQuiz = paginaQuiz.size
        if(totalQuiz <= 1) return null

        // Trova la prossima domanda non svolta partendo dall'indice di inizio
        var nextIndex: Int? = startIndex
        do {
            nextIndex = doNextIndex(nextIndex!!, true)
        }
        while (continuoACercareUnQuizNonSvolto(nextIndex,startIndex))

        return nextIndex
    }

    override fun previousWithoutReplyIndex(startIndex: Int): Int? {
        val totalQuiz = paginaQuiz.size
        if(totalQuiz <= 1) return null

        // Trova la precedente domanda non svolta partendo dall'indice di inizio
        var nextIndex: Int? = startIndex
        do {
            nextIndex = doPreviousIndex(nextIndex!!, true)
        }
        while (continuoACercareUnQuizNonSvolto(nextIndex,startIndex))
        return nextIndex
    }

    private fun isIndexValid(calculateIndex:Int?, startIndex: Int): Boolean {
        return calculateIndex != null && calculateIndex != startIndex
    }

    /**
     * When the search finds only startIndex or null, a plain step that honours allowPacManEffect
     * is used, staying at startIndex if that step is null too: with 3 pages all answered, start 2
     * and no wrapping, the result is 2.
     */
    override fun nextWithoutReplyOrNextIndex(startIndex: Int): Int {
        val calculateIndex = nextWithoutReplyIndex(startIndex)
        if(isIndexValid(calculateIndex, startIndex)) return calculateIndex!!
        return doNextIndex(startIndex, allowPacManEffect) ?: startIndex
    }

    override fun previousWithoutReplyOrPreviousIndex(startIndex: Int): Int {
        val calculateIndex = previousWithoutReplyIndex(startIndex)
        if(isIndexValid(calculateIndex, startIndex)) return calculateIndex!!
        return doPreviousIndex(startIndex, allowPacManEffect) ?: startIndex
    }

    /**
     * Falls back to page 0, also when the only undone page is startIndex itself.
     */
    override fun goToOrFirstWithoutReplyQuizOrFirstQuiz(startIndex: Int): Int {
        val calculateIndex = nextWithoutReplyIndex(startIndex)
        return if(calculateIndex != null && calculateIndex != startIndex) {
            calculateIndex
        } else 0
    }
}
