/*
 * Turns the question on page index of the current sheet into an ImageToBlur, with URLs from
 * ImageUtils.getUrlImage for currentKid. getQuestionImage picks the image id and kind, handing
 * double-mode pages with one answer to DomandaImmagine. isSidaVgaPath then uses that kind to
 * decide whether the visible image may be set. Nothing is cached, so every read of sidaVGAPath
 * repeats the lookups.
 */
package com.bririvia.sidaquizapp.main.quiz.immagini

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.main.quiz.model.SheetDetailForImage
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.EModoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoQuizImage
import com.bririvia.sidaquizapp.quizappmodelclass.ImageToBlur
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.shared.ImageUtils

class GetSidaImagePath(var schedaCorrenteInfo: SchedaCorrenteInfo, var detailForImage: SheetDetailForImage, var index: Int,
    val currentKid: EKid
) {
    val sidaVGAPath: ImageToBlur
        get() {
            val blurredImage = ImageToBlur()
            val questionImage = getQuestionImage(detailForImage)
            val isSidaVgaPath = isSidaVgaPath(detailForImage, questionImage.eTipoQuizImage)

            // The hidden URL is filled in every case, even for id 0.
            blurredImage.hiddenQuizImage =
                ImageUtils.getUrlImage(questionImage.idImmagine, kid = currentKid)
            // The visible image is set only for fac-simile sheets, ministerial images, help-image
            // quizzes or id 0. Otherwise quizImage keeps the value ImageToBlur starts with.
            if (isSidaVgaPath || questionImage.idImmagine == 0) {
                blurredImage.quizImage = blurredImage.hiddenQuizImage
            }
            return blurredImage
        }

     fun getQuestionImage(detailForImage: SheetDetailForImage): SImmagineQuizInfo {
        val notFacSimileAndNotSegnalata = detailForImage.isNorFacSimileAndNotSegnalata()
        // Only a double-mode page with exactly one answer can yield an answer image; every other
        // case looks at the question alone.
        return if (schedaCorrenteInfo.macroModoQuiz.answerMode() == EModoScheda.DOUBLEMODE && detailForImage.answerCount == 1) {
            getQuestionImageDoubleModeWithSingleAnswer(notFacSimileAndNotSegnalata)
        } else getQuestionImageOtherType(notFacSimileAndNotSegnalata)
    }

    private fun isSidaVgaPath(
        detailForImage: SheetDetailForImage,
        tipoQuizImage: ETipoQuizImage
    ): Boolean {
        return (detailForImage.isFacSimile || isMinisterialImage(tipoQuizImage)
                || detailForImage.quizWithHelpImage)
    }

    /**
     * NOT_SET counts as not ministerial. QUESTION checks the page's question extra and ANSWER
     * checks the first answer's, both by the <= 0 rule. A null extra throws.
     */
    private fun isMinisterialImage(tipoQuizImage: ETipoQuizImage): Boolean {
        when (tipoQuizImage) {
            ETipoQuizImage.NOT_SET -> {}
            ETipoQuizImage.QUESTION -> return schedaCorrenteInfo.getDomandaByPage(index).extra!! <= 0
            ETipoQuizImage.ANSWER -> return schedaCorrenteInfo.getRispostaByPage(
                index,
                0
            ).extra!! <= 0
        }
        return false
    }

    /**
     * Uses the question image when the flag is set or the question extra is exactly 0. Unlike
     * isMinisterialImage, a negative extra here gives the empty info. A null imageId or extra
     * throws.
     */
    private fun getQuestionImageOtherType(notFacSimileAndNotSegnalata: Boolean): SImmagineQuizInfo {
        return if (notFacSimileAndNotSegnalata) {
            SImmagineQuizInfo(
                schedaCorrenteInfo.getDomandaByPage(index).imageId!!,
                ETipoQuizImage.QUESTION
            )
        } else if (schedaCorrenteInfo.getDomandaByPage(index).extra!!.toInt() == 0) {
            SImmagineQuizInfo(
                schedaCorrenteInfo.getDomandaByPage(index).imageId!!,
                ETipoQuizImage.QUESTION
            )
        } else {
            SImmagineQuizInfo()
        }
    }

    private fun getQuestionImageDoubleModeWithSingleAnswer(notFacSimileAndNotSegnalata: Boolean): SImmagineQuizInfo {
        val imageQuestion: Int = schedaCorrenteInfo.getDomandaByPage(index).imageId!!
        val risposta: Risposta = schedaCorrenteInfo.getRispostaByPage(index, 0)
        val domandaImmagine = DomandaImmagine(
            imageQuestion,
            risposta,
            notFacSimileAndNotSegnalata,
            schedaCorrenteInfo.getDomandaByPage(index).extra!!
         )
        return domandaImmagine.buildImage()
    }

}
