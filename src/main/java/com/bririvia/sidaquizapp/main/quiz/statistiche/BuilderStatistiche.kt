/*
 * Turns StatsData into a DatiStatistiche: one StatisticheArgomento per lessonName entry, and a
 * StatisticheFacSimili holding the two error averages plus one coloured point per FacSimileErrors
 * entry. buildStatistiche is the only public entry point and calls the private builders in a fixed
 * order, reading the parallel lists of StatsData and lezioni at the same index.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

import com.bririvia.sidaquizapp.database.entity.Lezione
import com.bririvia.sidaquizapp.quizappmodelclass.ComplData
import com.bririvia.sidaquizapp.quizappmodelclass.ErrData
import com.bririvia.sidaquizapp.quizappmodelclass.FacErrVals
import com.bririvia.sidaquizapp.quizappmodelclass.StatsData
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato

class BuilderStatistiche(val datiStatistiche: StatsData, val lezioni: List<Lezione>, val maxError: Int) {
    fun buildStatistiche(): DatiStatistiche {
        val statistiche = DatiStatistiche()
        statistiche.facSimili = this.buildDatiFacSimili()
        for (i in 0 until datiStatistiche.lessonName.size) {
            statistiche.argomenti.add(this.buildArgomento(i))
        }

        // This runs after facSimili is assigned above, so the points are added to the object that
        // is returned and not to a default that gets replaced.
        for (i in 0 until datiStatistiche.facSimileData.FacSimileErrors.size) {
            statistiche.facSimili.yPuntiFacSimili.add(this.buildFacSimili(i))
        }
        return statistiche
    }

    private fun buildFacSimili(index: Int): PointStatFacSimili {
        val simili = PointStatFacSimili()
        simili.yPoint = datiStatistiche.facSimileData.FacSimileErrors.get(index).value.toFloat()
        // A value equal to maxError still counts as corretto: with maxError 4, 4 errors is
        // corretto and 5 is sbagliato.
        simili.esito = if (simili.yPoint > maxError) sbagliato else corretto
        return simili
    }

    private fun buildDatiFacSimili(): StatisticheFacSimili {
        val simili = StatisticheFacSimili()
        simili.mediaErrori50Error = datiStatistiche.facSimileData.Last50AverageErrors
        simili.erroriTotali = datiStatistiche.facSimileData.TotalAverageErrors
        return simili
    }

    private fun buildArgomento(index: Int): StatisticheArgomento {

        // One index reads lessonName, both percentage lists and lezioni, so each needs at least
        // lessonName.size entries or get throws.
        val correttezza = datiStatistiche.argumentsErrorPercentage.get(index).value / 100.0f
        val completamento = datiStatistiche.argumentsCompletion.get(index).value

        val argomento = StatisticheArgomento()
        argomento.percentualeCompletamento = completamento / 100.0f
        argomento.nome = "${(index + 1)} - ${datiStatistiche.lessonName.get(index)}"

        argomento.icona = AmbienteDiLavoro.baseUriForVideo + lezioni.get(index).icon

        // An error percentage of 25 gives correttezza 0.75, but a lesson with completion 0 gets 0
        // whatever its error percentage.
        argomento.correttezza = if (completamento == 0) 0f else 1.0f - correttezza

        return argomento
    }

}
