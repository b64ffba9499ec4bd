/*
 * Closes the sheet screen: stops audio and reloads the books cache as needed, then runs the
 * orientation callback and pops back.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

import com.bririvia.sidaquizapp.shared.logger.LogManager

internal fun SchedaMinisterialeViewModel.closeSchedaCleanup(changeOrientation: () -> Unit) {
    if (isInitialized()) {
        stopAudioReproduction()
        if (compilazioneSchedaManager.schedaCorrenteInfo.aggiornatiErrori) {
            LogManager.d("closeScheda", "reLoadBooksCache")
            reLoadBooksCache()
        }
    } else {
        // Without initialization the cache is reloaded unconditionally, with no error-update
        // check.
        reLoadBooksCache()
        LogManager.d("closeScheda", "isInitialized FALSE")
    }

    changeOrientation()
    popBackStack()
}
