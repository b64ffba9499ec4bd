/*
 * Supplies the label composables and button-slot lambdas for the app's dialogs. Colours come from
 * labelColor: a theme text colour in dark mode, the primary blue otherwise. Most builders only
 * capture their argument and return a lambda, so nothing is composed until a dialog invokes it
 * inside its button's RowScope. The server choice adds a countdown title that confirms at zero and
 * a read-only dropdown bound to two MutableStates that the caller owns.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.quizappmodelclass.EModalitaLavoro
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

// Button labels and slot contents of the dialogs in QuizAppAlert.kt: each returns the content
// lambda the dialog hands to its TextButton (or Countdown), built on the named label composables
// of this package where one exists.

private fun labelColor(isDarkMode: Boolean) = if (isDarkMode) testoDark else bluePrincipale

/**
 * Used by the builders whose label has no dedicated composable; they pass only the text, while the
 * size, weight and font stay fixed here.
 */
@Composable
private fun DialogButtonLabel(text: String, isDarkMode: Boolean) {
    Text(
        text = text,
        color = labelColor(isDarkMode),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )
}

/** "Si": go on to the next sheet of the repetition. */
fun popUpRipetitionNextText(colorTitle: Color): @Composable RowScope.() -> Unit =
    { PopUpRipetitionSiButton(colorTitle) }

/** "No": close the repetition popup. */
fun popUpRipetitionCloseText(colorTitle: Color): @Composable RowScope.() -> Unit =
    { PopUpRipetitionNoButton(colorTitle) }

/** "Chiudi" of the generic error popup. */
fun popUpGenericErrorCloseText(colorTitle: Color): @Composable RowScope.() -> Unit =
    { PopUpGenericErrorCloseButton(colorTitle) }

/** "SI": run the major update of the listato. */
fun alertUpdateListatiMajorText(isDarkMode: Boolean): @Composable RowScope.() -> Unit =
    { AlertUpdateListatiSiButton(isDarkMode) }

/** "NO": close the major update alert. */
fun alertUpdateListatiCloseText(isDarkMode: Boolean): @Composable RowScope.() -> Unit =
    { AlertUpdateListatiNoButton(isDarkMode) }

/** "OK" that confirms the reminder time. */
fun timerPickerConfirmText(isDarkMode: Boolean): @Composable RowScope.() -> Unit =
    { TimerPickerOkButton(isDarkMode) }

/** The button of the recovered-password alert, which goes back to login. */
fun alertPasswordRecuperataButtonText(isDarkMode: Boolean): @Composable RowScope.() -> Unit =
    { DialogButtonLabel("Torna al login", isDarkMode) }

/** "OK" of the alert shown when no review sheet can be generated. */
fun alertRipassoErroriFailedButtonText(isDarkMode: Boolean): @Composable RowScope.() -> Unit =
    { DialogButtonLabel("OK", isDarkMode) }

/** "Conferma" of the server choice. */
fun alertSetBaseUrlSplashButtonText(isDarkMode: Boolean): @Composable RowScope.() -> Unit =
    { DialogButtonLabel("Conferma", isDarkMode) }

/**
 * Title of the server choice: the seconds left before the shown server is taken; at zero the
 * confirmation runs by itself (confirmAction runs at most once, see AlertSetBaseUrlSplash).
 */
fun alertSetBaseUrlSplashCountdown(
    isDarkMode: Boolean,
    confirmAction: () -> Unit
): @Composable (Int) -> Unit = { remainingSeconds ->
    Text(
        text = "Scegli il server ($remainingSeconds)",
        color = labelColor(isDarkMode),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )
    if (remainingSeconds == 0) {
        // LaunchedEffect keyed on Unit starts when the count first composes at 0 and does not
        // restart on later recompositions at 0. A countdown of 3, 2, 1, 0 confirms on the fourth
        // value.
        LaunchedEffect(Unit) { confirmAction() }
    }
}

/**
 * The server field of the choice: the selected environment, and when expanded the list of the
 * selectable ones; a choice closes the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.alertSetBaseUrlSplashServerMenu(
    selectedItemState: MutableState<EModalitaLavoro>,
    expandedState: MutableState<Boolean>,
    selectableServer: List<EModalitaLavoro>
) {
    // readOnly with an empty onValueChange means the text changes only through selectedItemState,
    // and it shows the enum constant's name as it stands.
    TextField(
        value = selectedItemState.value.name,
        onValueChange = {},
        readOnly = true,
        label = { Text("Server") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
        colors = ExposedDropdownMenuDefaults.textFieldColors()
    )
    // A tap outside sets expandedState to false; opening the menu is not handled here but left to
    // the enclosing box.
    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false }
    ) {
        // Items appear in list order; an empty selectableServer gives an empty menu while the
        // field still shows the current choice. A click writes both states, so the field and the
        // menu update on the next recomposition.
        selectableServer.forEach { server ->
            DropdownMenuItem(onClick = {
                selectedItemState.value = server
                expandedState.value = false
            }) {
                Text(text = server.name)
            }
        }
    }
}
