/*
 * Inserts the listati into the database; nothing happens when the response or its body is null.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

fun storeListati(result: LoadingOperationResult, data: LoaderChangeCodeData) {
    result.getInfoListatiResponse?.body()?.let { listati ->
        data.listatoService.insertListatiInDb(listati.listati)
    }
}
