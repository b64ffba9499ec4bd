/*
 * Builds yes/no warning dialog data asking whether to leave an unfinished lesson; dismissing runs
 * the negative callback, and both callbacks default to no-ops.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.alert

import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

fun AlertChisuraAula(
    onPositive: () -> Unit = {},
    onNegative: () -> Unit = {}
) =
    AlertDialogSiNoData(
        popupContent = PopUpContent.fromWarningMessage(
            message = "La lezione non è terminata. Vuoi comunque uscire?"
        ),
        onPositive = onPositive,
        onNegative = onNegative,
        onDismiss = onNegative
    )
