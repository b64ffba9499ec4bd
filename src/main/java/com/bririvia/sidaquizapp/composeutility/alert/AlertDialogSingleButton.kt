/*
 * Builds Material alert dialogs that have a single button. AlertDialogSingleButton turns a
 * PopUpContent into an optional title and a description body, then passes both to
 * AlertDialogSkeletonSingleButton, which draws the dialog with one full-width button. isDarkMode
 * is passed down to every text and to the background color. The button and any outside dismissal
 * both call the same onDismiss callback.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

@Composable
fun TitlePopup(
    textTitle: String,
    isDarkMode: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty title draws nothing, so the result is just an empty full-width column.
        if(textTitle.isNotEmpty()) {
            TitleDialog(
                text = textTitle,
                isDarkMode= isDarkMode
            )
        }
    }
}



@Composable
fun AlertDialogSingleButton(
    textButton: String,
    popupContent: PopUpContent,
    isDarkMode: Boolean,
    onDismiss: () -> Unit,
    descriptionTextAlign: TextAlign = TextAlign.Center, // Proprietà per definire l'allineamento del testo
) {
    AlertDialogSkeletonSingleButton(
        title = if (popupContent.title.isNotEmpty()) { { TitlePopup(textTitle = popupContent.title, isDarkMode = isDarkMode) } } else null,
        textButton = textButton,
        isDarkMode = isDarkMode,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DescriptionTextDialog(
                    text = popupContent.content,
                    isDarkMode = isDarkMode,
                    textAlign = descriptionTextAlign // Utilizza l'allineamento del testo specificato
                )
            }
        },
        onDismiss = onDismiss
    )
}


@Composable
fun AlertDialogSkeletonSingleButton(
    title: @Composable (() -> Unit)? = null,
    textButton:String,
    isDarkMode:Boolean,
    content: @Composable (() -> Unit),
    onDismiss: () -> Unit
) {
    // Resolved from isDarkMode on each composition and used as the dialog's surface color.
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            DividerButtonDialog {
                // The button only calls onDismiss, so pressing it acts the same as a back press or
                // an outside tap; the caller must stop composing the dialog there for it to close.
                TextButton(
                    onClick = {
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = {
                        ButtonTextDialog(
                            text = textButton,
                            isDarkMode
                        )
                    }
                )
            }
        },
        title = title,
        text = content,
        shape = RoundedCornerShape(12.dp),
        backgroundColor  = modalBackgroundColor
    )
}
