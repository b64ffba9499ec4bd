/*
 * Turns the first cached interrupted sheet into popup data, attaching the callbacks given to the
 * constructor.
 */
package com.bririvia.sidaquizapp.main.schedainterrotta

import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.SchedeUtils

class SchedaInterrottaManager(
    val onDismiss: () -> Unit,
    val onContinue: (Scheda) -> Unit,
)  {

    /**
     * The value is recomputed on every read from BookCache.schedeInterrotte, and it is null when
     * that list is empty. A null idb becomes 0 before the lookup. An empty book name falls back to
     * "Scheda". For example, book "Schede d'esame" and sheet name "A12" give "Schede d'esame -
     * (A12)".
     */
    val schedaInterrottaData: SchedaInterrottaData?
        get() {
            BookCache.schedeInterrotte.firstOrNull()?.let { scheda ->
                val idb = scheda.idb ?: 0
                val eBookItem = EBookItem.fromInt(idb)
                val nomeBook = eBookItem.nomeBook.ifEmpty { "Scheda" }
                val nomeScheda = "$nomeBook - (${SchedeUtils().getNomeScheda(eBookItem,scheda)})"

                // onContinue is wrapped in a lambda that captures this scheda, so the popup can
                // call it without arguments.
                return SchedaInterrottaData(
                    idScheda = scheda.id,
                    nomeScheda = nomeScheda,
                    idBook = eBookItem,
                    onDismiss = onDismiss,
                    onContinue = {onContinue(scheda)}
                )
            } ?: run {
                return null
            }
        }

}
