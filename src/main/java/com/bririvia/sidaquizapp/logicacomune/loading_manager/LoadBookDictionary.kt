/*
 * Loads the books for the candidate's active code and listato, then sets the BookCache dictionary
 * for that listato.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo

fun loadBookDictionary(data: LoaderChangeCodeData) {
    val books = BookInfo()
    // idCodiceAttivo must be non-null and numeric, or this throws.
    books.loadBooks(
        data.loginData.candidatoData.IDCandidato,
        data.loginData.candidatoData.idCodiceAttivo!!.toInt(),
        data.loginData.listatoData.listId,
        data.codice.ripete)
    BookCache.setListatoDictionary(
        data.parallelLoadingDependency.context,
        data.loginData.listatoData.listId)
}
