/*
 * Implements DomandaInLinguaItf by always returning the language given to the constructor.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class VanillaDomandaInLingua(
    private val linguaAttiva: ELingua
) : DomandaInLinguaItf {
    override fun getLinguaAttiva() = linguaAttiva
}
