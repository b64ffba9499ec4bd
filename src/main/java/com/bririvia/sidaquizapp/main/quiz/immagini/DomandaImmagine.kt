/*
 * Picks one image for a quiz page, either the question's or the answer's, and tags it QUESTION or
 * ANSWER. Images whose extra value is zero or negative count as official. Other images are used
 * only when notFacSimileAndNotSegnalata is true; otherwise the result is an empty
 * SImmagineQuizInfo.
 */
package com.bririvia.sidaquizapp.main.quiz.immagini

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoQuizImage

class DomandaImmagine(
    var imageQuestion: Int,
    var risposta: Risposta,
    var notFacSimileAndNotSegnalata: Boolean,
    questionExtra: Int
) {
    private var imageAnswer: Int
    private val isImmagineQuestionOfficial: Boolean
    private val isImmagineAnswerOfficial: Boolean
    /**
     * The answer image wins when it is official. Otherwise an official, nonzero question image is
     * used. Failing both, the answer image is used only if the flag allows it. Example:
     * imageAnswer 5 with extra 3 and question image 7 with extra 0 gives (7, QUESTION).
     */
    fun buildImage(): SImmagineQuizInfo {
        var info = SImmagineQuizInfo()
        // With no answer image, the choice depends on the question image alone.
        if (imageAnswer == 0) return setFromImageQuestion()
        if (isImmagineAnswerOfficial) {
            info = SImmagineQuizInfo(imageAnswer, ETipoQuizImage.ANSWER)
        } else if (isImmagineQuestionOfficial && imageQuestion != 0) {
            info = SImmagineQuizInfo(imageQuestion, ETipoQuizImage.QUESTION)
        } else {
            info = setFromNotFacSimileAndNotSegnalata(
                imageAnswer,
                ETipoQuizImage.ANSWER
            )
        }
        return info
    }

    private fun setFromImageQuestion(): SImmagineQuizInfo {
        return if (isImmagineQuestionOfficial) {
            SImmagineQuizInfo(imageQuestion, ETipoQuizImage.QUESTION)
        } else setFromNotFacSimileAndNotSegnalata(
            imageQuestion,
            ETipoQuizImage.QUESTION
        )
    }

    private fun setFromNotFacSimileAndNotSegnalata(
        imageQuestion: Int,
        question: ETipoQuizImage
    ): SImmagineQuizInfo {
        return if (notFacSimileAndNotSegnalata) SImmagineQuizInfo(imageQuestion, question) else SImmagineQuizInfo()
    }

    private fun isMinisterialImage(extra: Int): Boolean {
        return extra <= 0
    }

    init {
        // A missing answer image becomes 0, but a null answer extra throws here.
        imageAnswer = risposta.idImmagine ?: 0
        isImmagineQuestionOfficial = isMinisterialImage(questionExtra)
        isImmagineAnswerOfficial = isMinisterialImage(risposta.extra!!)
    }
}
