/*
 * An image id plus its QUESTION or ANSWER kind; the defaults mean no image.
 */
package com.bririvia.sidaquizapp.main.quiz.immagini

import com.bririvia.sidaquizapp.quizappmodelclass.ETipoQuizImage

data class SImmagineQuizInfo (var idImmagine: Int = 0, var eTipoQuizImage: ETipoQuizImage = ETipoQuizImage.NOT_SET)
