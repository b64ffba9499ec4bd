/*
 * Mutable flags and an answer count for a quiz sheet. The defaults give a sheet that is neither
 * facsimile nor segnalata, with quizWithHelpImage on.
 */
package com.bririvia.sidaquizapp.main.quiz.model

class SheetDetailForImage {

    var answerCountForQuiz: Int = 0

    var isFacSimile: Boolean = false

    var isSegnalata: Boolean = false

    var isArgomento: Boolean = false

    var quizWithHelpImage: Boolean = true

    fun isNorFacSimileAndNotSegnalata(): Boolean {
        return !isFacSimile && !isSegnalata
    }


    /**
     * The JVM getter for the property is named isFacSimile, so this name does not clash with it.
     */
    fun getIsFacSimile(): Boolean {
        return isFacSimile
    }

    fun getIsArgomento(): Boolean {
        return isArgomento
    }

    /**
     * Read-only alias of answerCountForQuiz, read again on every access.
     */
    val answerCount: Int get() {
        return answerCountForQuiz
    }


}
