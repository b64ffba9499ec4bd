/*
 * Holds four quiz button labels, each empty by default.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class AulaQuizButtonText(
    var firstButton: String = "",
    var secondButton: String = "",
    var thirdButton: String = "",
    var fouthButton: String = ""
) {
    /**
     * True only when every label has length zero, so a label of spaces counts as text.
     */
    fun isEmpty(): Boolean = firstButton.length == 0 && secondButton.length == 0 &&
            thirdButton.length == 0 && fouthButton.length == 0
    fun isNotEmpty(): Boolean = isEmpty() == false
}
