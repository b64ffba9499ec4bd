/*
 * Writes updated schede from a loading result into the database and then triggers a background
 * sheet sync; nothing happens when updSchede2Response is null.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun LoaderChangeCodeData.storePutSchede(loadingOperationResult: LoadingOperationResult){
    CodeUtils.traceAnyException("store putSchedeInDatabase", false) {
        loadingOperationResult.updSchede2Response?.let { updSchede2Response->
            // Show schede (solo se sono state aggiornate)
            if (infoSchedaDaAggiornare.shouldUpdate){
                // Runs regardless of the candidate id; only the sync below is gated on it.
                schedaService.putSchedeInDatabase( updSchede2Response, infoSchedaDaAggiornare.codeId, loginData.listatoData.listId, loginData.candidatoData.IDCandidato)
            }
            if (loginData.candidatoData.IDCandidato>0){
                // SINCRO in background (regolare)
                schedaService.syncSheet( codice.schedeMaskBase64)
            }
        }

    }
}
