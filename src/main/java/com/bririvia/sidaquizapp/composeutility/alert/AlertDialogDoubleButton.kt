/*
 * Builds a Material AlertDialog with 12 dp rounded corners and a background chosen by
 * getModalBackgroundColor from the dark-mode flag. Its confirm slot holds a
 * PositiveNegativeConfirm pair, where the first label and tap become the positive action and the
 * second become the negative one. Dismiss requests run onDismiss.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun AlertDialogSkeletonDoubleButton(
    title: @Composable (() -> Unit)? = null,
    firstNameButton: String,
    secondNameButton: String,
    isDarkMode: Boolean,
    content: @Composable () -> Unit,
    onFirstTap: () -> Unit,
    onSecondTap: () -> Unit,
    onDismiss: () -> Unit)
{
    val backgroundColor = getModalBackgroundColor(isDarkMode)
    val cornerRadius = 12.dp
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            PositiveNegativeConfirm(
                isDarkMode,
                positiveName = firstNameButton,
                negativeName = secondNameButton,
                onPositive = onFirstTap,
                onNegative = onSecondTap
            )
        },
        title = title,
        text = content,
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = backgroundColor)
}
