/*
 * Pairs a quiz image string with a hidden counterpart.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class ImageToBlur(
    var quizImage: String = "",
    var hiddenQuizImage: String = "")
{
    /**
     * The hidden image starts empty, so imageAreEqual is false unless image is also empty.
     */
    constructor(image: String) : this(image, "")


    fun imageAreEqual(): Boolean = quizImage == hiddenQuizImage
}
