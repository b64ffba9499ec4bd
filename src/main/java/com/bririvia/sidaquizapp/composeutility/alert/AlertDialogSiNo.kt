/*
 * Renders a yes/no confirmation dialog from an AlertDialogSiNoData. Its popup content fills a
 * centered title and body, and its three callbacks are wired to dismissal and to a confirm slot
 * whose buttons are labelled SI and NO. Dark mode only selects colours. Nothing here reads show(),
 * so the caller decides when to compose the dialog.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

@Composable
fun AlertDialogSiNo (
    alertDialogSiNoData: AlertDialogSiNoData,
    isDarkMode: Boolean
) {
    // The background colour depends only on isDarkMode and is passed to the dialog below.
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    // onDismiss is read inside a lambda, so whichever callback is current at dismissal runs.
    // onPositive and onNegative are instead captured when the dialog composes.
    AlertDialog(
        onDismissRequest = {alertDialogSiNoData.onDismiss()},
        confirmButton = {
            SiNoConfirmButton(
                isDarkMode = isDarkMode,
                onPositive = alertDialogSiNoData.onPositive,
                onNegative = alertDialogSiNoData.onNegative,
            )
        },
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // Title and body use the same full-width, top-aligned, horizontally centered
                // column layout.
                TitleDialog(
                    text = alertDialogSiNoData.popupContent.title,
                    isDarkMode = isDarkMode
                )
            }

        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                DescriptionTextDialog(
                    text = alertDialogSiNoData.popupContent.content,
                    isDarkMode = isDarkMode
                )
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = modalBackgroundColor
    )
}

/**
 * Fills the confirm slot with both choices by delegating to PositiveNegativeConfirm with fixed SI
 * and NO labels, passing the callbacks through unchanged.
 */
@Composable
fun SiNoConfirmButton(
    isDarkMode: Boolean,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    ) {
    PositiveNegativeConfirm(
        isDarkMode = isDarkMode,
        positiveName = "SI",
        negativeName = "NO",
        onPositive = onPositive,
        onNegative = onNegative
    )
}

/**
 * Uses sample warning text, no-op callbacks and light mode, only for the design-time preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewAlertDialogSiNo() {
    val content = PopUpContent("ATTENZIONE!",
            "La scheda è iniziata.\nSe viene consegnata ora tutti i quiz non svolti verranno consegnati come errori!\nVuoi consegnare la scheda?")
    AlertDialogSiNo(
        alertDialogSiNoData = AlertDialogSiNoData(
            content,
            onPositive = {},
            onNegative = {},
            onDismiss = {}
        ),
        isDarkMode = false
        )
}
