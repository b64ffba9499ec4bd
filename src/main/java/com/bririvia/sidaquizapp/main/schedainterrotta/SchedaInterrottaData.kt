/*
 * Carries what the interrupted-sheet popup needs. An idScheda of -1 stands for "no sheet".
 */
package com.bririvia.sidaquizapp.main.schedainterrotta

import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

data class SchedaInterrottaData(
    val idScheda: Int = -1,
    val nomeScheda: String = "",
    val idBook: EBookItem = EBookItem.ARGOMENTO,
    val onDismiss: () -> Unit = {},
    val onContinue: () -> Unit = {},
) {
    // Only the default id -1 counts as missing; any other value, including 0, counts as existing.
    fun exists() = idScheda != -1
}
