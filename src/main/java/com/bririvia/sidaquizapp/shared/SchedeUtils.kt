/*
 * Builds display names and attempt ranges for a scheda from its group name and number.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.CompilazioneSchedaManager
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

class SchedeUtils {


    fun cleanSchedaName(
        compilazioneSchedaManager: CompilazioneSchedaManager,
        schedaCorrettaData: CorrezioneSchedaData
    ): String {
        val mIdBook = compilazioneSchedaManager.schedaCorrenteInfo.schedaCorrente
        // A FACSIMILE that is not yet corrected gets "Gruppo A (A3)" for group A number 3, while
        // other types take the name or the title and shorten "(Scheda A3)" to "(A3)".
        return when (compilazioneSchedaManager.tipoScheda) {
            EBookItem.FACSIMILE -> {
                if (schedaCorrettaData.isCorretta)
                    schedaCorrettaData.nomeScheda
                else
                    "Gruppo ${mIdBook.nomeGruppo} (${mIdBook.nomeGruppo}${mIdBook.numgruppo})"
            }

            else -> {
                (if (schedaCorrettaData.isCorretta)
                    schedaCorrettaData.nomeScheda
                else compilazioneSchedaManager.titoloScheda).replace(
                    "(Scheda ${mIdBook.nomeGruppo}${mIdBook.numgruppo})",
                    "(${mIdBook.nomeGruppo}${mIdBook.numgruppo})"
                )
            }
        }.trimEnd()
    }



    fun getNomeScheda(idBook: EBookItem, scheda: Scheda): String {
        // SCHOOL_QUIZ names show only the number, and other types join group and number, as in
        // "A3".
        return if (idBook == EBookItem.SCHOOL_QUIZ)
            scheda.numgruppo.toString()
        else
            "${scheda.nomeGruppo}${scheda.numgruppo}"
    }

    fun getNumeroTentativiScheda(scheda: Scheda): IntRange {
        val count = scheda.count?:0
        // A null count gives 0..4, and a count above 4 gives an empty range.
        return (count..4)
    }

}
