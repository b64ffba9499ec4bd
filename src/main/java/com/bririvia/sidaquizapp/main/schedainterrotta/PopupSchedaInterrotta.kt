package com.bririvia.sidaquizapp.main.schedainterrotta

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

@Preview
@Composable
fun PreviewAlertDialogSiNo() {
    // The preview leaves idScheda at its default -1, so exists() is false for this sample data.
    PopupSchedaInterrotta(
        SchedaInterrottaData(
            nomeScheda = "Schede d'esame - (A12)",
            idBook = EBookItem.FACSIMILE,
            onDismiss = {},
            onContinue = {},
        )
    )
        .ShowPopupSchedaInterrotta()
}
