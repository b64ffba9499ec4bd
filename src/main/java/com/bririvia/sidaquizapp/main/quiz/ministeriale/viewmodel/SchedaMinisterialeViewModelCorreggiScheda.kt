/*
 * Grades the sheet, shows a delivering state, saves, reloads the books cache, enables correction
 * view, stops audio and shows the finished-exam page.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import com.bririvia.sidaquizapp.main.quiz.ministeriale.model.StatoVistaMinisteriale
import com.bririvia.sidaquizapp.shared.timeutils.WaitAtLeast

internal suspend fun SchedaMinisterialeViewModel.correggiSchedaAndShow() {
    // A null grading result returns here, leaving the view state unchanged.
    val data = compilazioneSchedaManager.correggiScheda(timerSecond) ?: return
    statoVistaMinisteriale = StatoVistaMinisteriale.consegnaSchedaInCorso()

    WaitAtLeast(1_000L).executeCode {
        compilazioneSchedaManager.saveScheda()
    }

    reLoadBooksCache()
    compilazioneSchedaManager.visualizzazioneCorrezione = true
    stopAudioReproduction()
    showPaginaEsameTerminato(data)
}
