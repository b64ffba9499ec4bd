/*
 * Takes the schede update response from a loading result, writes it to the database when
 * infoSchedaDaAggiornare asks for it, then starts a sheet sync for a real candidate.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.codeutils.CodeUtils

suspend fun LoaderChangeCodeData.storeInsertUpdData(loadingOperationResult: LoadingOperationResult){
    CodeUtils.traceAnyException("store insertUpdDataInDatabase", false) {
        loadingOperationResult.updSchede2Response?.let { updSchede2Response->
            // Show schede (solo se sono state aggiornate)
            if (infoSchedaDaAggiornare.shouldUpdate){
                schedaService.putSchedeInDatabase(updSchede2Response, infoSchedaDaAggiornare.codeId, loginData.listatoData.listId, loginData.candidatoData.IDCandidato)
            }
            // Sync runs only for IDCandidato above zero, even when no database write happened.
            if (loginData.candidatoData.IDCandidato>0){
                // SINCRO in background (regolare)
                schedaService.syncSheet( codice.schedeMaskBase64)
            }
        }

    }
}
