/*
 * Holds the popup text and the SI, NO and dismiss callbacks for AlertDialogSiNo, each defaulting
 * to a default PopUpContent or a no-op.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

class AlertDialogSiNoData (
    var popupContent: PopUpContent = PopUpContent(),
    var onPositive: () -> Unit = {},
    var onNegative: () -> Unit = {},
    var onDismiss: () -> Unit = {}
    ) {

    // Visibility comes from the content's own show flag.
    fun show(): Boolean {
        return popupContent.show
    }
}
