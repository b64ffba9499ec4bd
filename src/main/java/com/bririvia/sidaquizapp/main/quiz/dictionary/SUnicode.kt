package com.bririvia.sidaquizapp.main.quiz.dictionary

/**
 * Character classes the dictionary uses to split a phrase into words.
 */
object SUnicode {
    /**
     * True for a letter or a digit of any script, so accented Italian letters stay inside a word
     * while spaces and punctuation close it.
     */
    fun isalnum(ch: Char): Boolean = Character.isLetterOrDigit(ch)
}
