/*
 * Lays out the dialog body as one centred column: a spacer, a 60 dp icon, a spacer, TitleDialog
 * with the message, another spacer, and DividerButtonDialog holding AlertDialogIconOkButton.
 * isDarkMode is passed down to each part so it can pick its colours.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Body of AlertDialogIconOk: the icon, the message under it and the OK button row, which calls
 * onDismiss.
 */
@Composable
fun alertDialogIconOkContent(
    icon: ImageVector,
    isDarkMode: Boolean,
    title: String,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Spacing from the top: 20 dp above the icon, 15 dp between icon and message, and 20 dp
        // before the button row.
        Spacer(modifier = Modifier.height(20.dp))
        // The message doubles as the icon's content description, so screen readers announce it.
        Icon(
            imageVector = icon,
            contentDescription = title,
            modifier = Modifier.size(60.dp),
            tint = if (isDarkMode) testoDark else bluePrincipale
        )
        Spacer(modifier = Modifier.height(15.dp))
        TitleDialog(
            text = title,
            isDarkMode = isDarkMode,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // onDismiss is only forwarded; this composable itself never closes anything.
        DividerButtonDialog {
            AlertDialogIconOkButton(onDismiss = onDismiss, isDarkMode = isDarkMode)
        }
    }
}
