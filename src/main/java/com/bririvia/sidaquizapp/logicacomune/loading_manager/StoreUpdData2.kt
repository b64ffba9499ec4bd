/*
 * Writes the updData2 response body into the database for the current listato, using the Italian
 * language value. Nothing is written when there is no response, and it throws when the body is
 * null.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

fun storeUpdData2(result: LoadingOperationResult, data: LoaderChangeCodeData) {
    //update li tables
    result.updData2Response?.let {
        data.listatoService.insertUpdDataInDatabase(data.loginData.listatoData.listId, ELingua.ITALIANO.value, it.body()!!)
    }
}
