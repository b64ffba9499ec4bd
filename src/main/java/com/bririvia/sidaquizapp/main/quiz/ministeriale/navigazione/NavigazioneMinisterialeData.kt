/*
 * Holds the quiz groups and click callbacks for navigation, and finds the group with the selected
 * quiz and its first quiz's index.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione

data class NavigazioneMinisterialeData(
    val listaGruppi: List<GruppoQuiz> = emptyList(),
    val modalitaCorrezione: Boolean = false,
    val cambiaGruppoClick: (Int) -> Unit = {},
    val onQuizClick: (Int) -> Unit = {}
) {

    // Indice del gruppo che contiene il quiz selezionato, 0 se nessuno
    val gruppoDelQuizCorrente: Int get() {
        val index = listaGruppi.indexOfFirst { it.listaQuiz.any { it.selezionato } }
        return if (index != -1) index else 0
    }

    fun getIndicePrimoQuizDelGruppo(indiceGruppo: Int): Int {
        return if (indiceGruppo >= 0 && indiceGruppo < listaGruppi.size) {
            // Turns the first quiz number into a zero-based index, so quiz 21 gives 20; an
            // out-of-range group gives 0.
            listaGruppi[indiceGruppo].listaQuiz.first().numeroQuiz - 1
        } else {
            0
        }
    }
}
