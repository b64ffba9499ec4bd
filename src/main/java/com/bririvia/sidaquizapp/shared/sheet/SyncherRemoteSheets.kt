package com.bririvia.sidaquizapp.shared.sheet

import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.shared.SheetMask

class SyncherRemoteSheets(
    val sheetMask: SheetMask,
    val sheetList: List<Scheda>
) {
    /**
     * Esegue la sincronizzazione delle schede remote rispetto a quelle attualmente memorizzate.
     * La maschera remota contiene informazioni su ogni scheda: se è completata,
     * il conteggio, se è idonea e se è abilitata.
     */
    fun executeSync(): List<Scheda> {
        // The sheets are changed in place, so the list returned is the same list that was passed
        // in.
        sheetList.map { scheda ->
            scheda.idsLw?.let { lwId ->
                val LWid = lwId.toInt()
                // Only sheets with fatta == 0 locally are marked done, which keeps local results
                // that already exist.
                val locallySnc = scheda.fatta == 0

                if(sheetMask.getDone(LWid) && locallySnc)
                {
                    // Segna come completate nel database locale le schede risultate fatte nella maschera remota
                    scheda.errori =  -1
                    scheda.fatta = StatoScheda.Fatta.value
                    scheda.count =  sheetMask.getCount(LWid)
                    scheda.salvata =  1
                    scheda.idoneo =  (if(sheetMask.getSuitable(LWid)) 1 else 0)

                }

                // Sincronizza lo stato di abilitazione della scheda
                if (scheda.abilitata!! > 0 && !sheetMask.getEnabled(LWid)) {
                    scheda.abilitata =  0
                }
                if (scheda.abilitata!! == 0 && sheetMask.getEnabled(LWid)) {
                    scheda.abilitata =  1
                }

            }
        }

        return sheetList
    }
}
