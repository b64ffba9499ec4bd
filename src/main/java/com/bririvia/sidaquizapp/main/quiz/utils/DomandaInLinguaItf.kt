/*
 * Exposes the language currently active for showing a question.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

interface DomandaInLinguaItf {
    fun getLinguaAttiva(): ELingua
}
