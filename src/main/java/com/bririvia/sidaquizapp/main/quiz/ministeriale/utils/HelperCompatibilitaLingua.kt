/*
 * Reports whether the held language is ITALIANO, TEDESCO or FRANCESE. Any other ELingua value
 * counts as incompatible.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.utils

import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class HelperCompatibilitaLingua (val idLingua: ELingua)
{
    fun isLinguaCompatibile(): Boolean = when (idLingua) {
        ELingua.ITALIANO, ELingua.TEDESCO, ELingua.FRANCESE -> true
        else -> false
    }
}
