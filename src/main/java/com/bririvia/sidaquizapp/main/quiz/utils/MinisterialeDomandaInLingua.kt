/*
 * Picks the question language: French and German are kept, and any other value of linguaAttiva
 * falls back to Italian.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class MinisterialeDomandaInLingua(private val linguaAttiva: ELingua) : DomandaInLinguaItf{
    override fun getLinguaAttiva() =
        when(linguaAttiva)
        {
            ELingua.FRANCESE, ELingua.TEDESCO -> linguaAttiva
            else -> ELingua.ITALIANO
        }

}
