/*
 * Builds the contact form. A text field is bound to ScriviciViewModel.bodySegnalazione, and a send
 * button passes the Context and onCompleted to the view model. A local sending flag, remembered
 * across recompositions, both shows the button's progress bar and blocks repeated sends. It is
 * never set back to false here, so after one send the button stays busy until the screen leaves
 * composition and the flag is recreated. The close icon calls onPopBackStack directly and discards
 * the text.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.ScriviciViewModel
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.TopBarWithTrailingIcon

/**
 * Page "Contattaci": the user writes the request, "Invia" opens the e-mail app on a message that
 * carries the text and the ticket data (candidate, school, app version, device), and a moment
 * later the app moves on with onCompleted. The cross goes back without sending.
 */
@Composable
fun ScriviciScreen(
    onPopBackStack: () -> Unit,
    onCompleted: () -> Unit,
    model: ScriviciViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    // The composition's Context is read here and passed on each send. sendMail needs it to start
    // the chooser.
    val context = LocalContext.current
    // Set once the ticket has been handed to the e-mail app, so a second tap sends nothing.
    var sending by remember { mutableStateOf(false) }
    LaunchedEffect(true) { trackScreen("ScriviciScreen") }

    Scaffold(topBar = {
        TopBarWithTrailingIcon(
            isDarkMode = isDarkMode,
            title = DrawerItemMain.Scrivici.title,
            trailingIcon = Icons.Outlined.Close,
            iconClick = onPopBackStack,
        )
    }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(20.dp))
                DescriptionTextDialog(
                    text = "Scrivi la tua richiesta: si aprirà la tua app di posta con il messaggio pronto da inviare al supporto.",
                    isDarkMode = isDarkMode,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(15.dp))
                // bodySegnalazione is a TextFieldValue kept in the view model, so both the text
                // and the cursor selection survive recomposition.
                OutlinedTextField(
                    value = model.bodySegnalazione,
                    onValueChange = { model.bodySegnalazione = it },
                    label = { Text("Messaggio") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 180.dp),
                )
                Spacer(Modifier.height(25.dp))
                LoadingRoundedButton(
                    textButton = "Invia",
                    showProgressBar = sending,
                    fontSize = 16.sp,
                    onClick = {
                        if (!sending && model.bodySegnalazione.text.isNotBlank()) {
                            // The flag is set before the call. A second tap handled right after
                            // already reads true and is ignored. An empty or whitespace-only
                            // message is ignored without any feedback.
                            sending = true
                            model.createAndSendTicket(context, onCompleted)
                        }
                    },
                )
            }
        }
    }
}
