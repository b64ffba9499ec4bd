/*
 * Shows a dialog that asks the user to pick the correct email from a list of suggestions, with one
 * radio row for each suggestion. The choice lives in the shared SuggestedDomainPopupState. Tapping
 * a row writes that item's actualValue into selectedEmail, and each row is checked when its own
 * actualValue equals selectedEmail. The confirm button hands the current selectedEmail to
 * onContinueClick, and dismissing calls closePopup. Rows display lookupValue, so the visible label
 * and the value passed on can differ.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.login.sociallogin.model.SuggestedDomainPopupState
import com.bririvia.sidaquizapp.login.sociallogin.model.SuggestedEmailField
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Never closes the popup after Continue. It only calls onContinueClick, so hiding the dialog is up
 * to the caller.
 */
@Composable
fun AlertSuggestedEmail(
    suggestedDomainPopupState: SuggestedDomainPopupState,
    onContinueClick: (selectedEmail: String) -> Unit
) {
    // Read once and reused for both the dialog background and the content text colour, so the two
    // always follow the same system setting.
    val isDarkTheme = isSystemInDarkTheme()
    val dialogColor = getModalBackgroundColor(isDarkTheme)

    // A dismiss request, such as a tap outside or the back button, goes straight to closePopup and
    // passes no email on.
    AlertDialog(
        onDismissRequest = suggestedDomainPopupState::closePopup,
        confirmButton = {
            Box(
                modifier = Modifier
                    .padding(vertical = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // showProgressBar is fixed at false, so this button never shows a loading state.
                // The lambda reads selectedEmail when the button is clicked, not when the dialog
                // is composed, so it passes the latest selection.
                LoadingRoundedButton(
                    textButton = "Continua",
                    showProgressBar = false,
                    fontSize = 14.sp,
                    onClick = {
                        onContinueClick(suggestedDomainPopupState.selectedEmail)
                    }
                )
            }
        },
        text = {
            // Contenuto: testo introduttivo + lista email
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Same dark-light rule as the radio rows, so the heading and the options share one
                // colour.
                val contentTextColor =
                    if (isDarkTheme) testoDark else bluePrincipale

                Text(
                    text = "Ops! Forse c’è un errore nella tua email. Seleziona quella corretta:",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    color = contentTextColor,
                    maxLines = 3
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Radio Button nativi in Col
                suggestedDomainPopupState.emailList.forEach { item ->
                    EmailRadioRow(
                        text = item.lookupValue,
                        isSelected = item.actualValue == suggestedDomainPopupState.selectedEmail,
                        onSelect = {
                            suggestedDomainPopupState.selectedEmail = item.actualValue
                        }
                    )
                    // The spacer follows every row, including the last. With the 12dp spacer that
                    // follows, the last row gets 18dp below it; three emails give three 6dp gaps.
                    Spacer(modifier = Modifier.height(6.dp))
                }

                Spacer(modifier = Modifier.height(12.dp))
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = dialogColor,
    )
}

/**
 * Riga composta: [RadioButton] + [Text].
 * Il click su tutta la riga seleziona l'opzione.
 */
@Composable
private fun EmailRadioRow(
    text: AnnotatedString,
    isSelected: Boolean,
    onSelect: () -> Unit
) {

    // The row works out its theme colour on its own instead of receiving it. It matches the
    // heading only because both use the same isSystemInDarkTheme test.
    val themeTextColor = if (isSystemInDarkTheme()) testoDark else bluePrincipale

    // Customizzazioni colori desiderate
    val radioColors = RadioButtonDefaults.colors(
        selectedColor = themeTextColor,
        unselectedColor = themeTextColor
    )

    // The whole row is the click target, and Role.RadioButton lets accessibility services announce
    // it as a radio option. clip comes before selectable so the ripple stays inside the pill
    // shape, and the 999dp radius rounds the ends fully at any row height. padding comes after
    // selectable, so the touch area includes the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(999.dp))
            .selectable(
                selected = isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                role = Role.RadioButton,
                onClick = onSelect
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With onClick set to null the button takes no clicks of its own. A tap has only one path,
        // through the row's selectable, so onSelect cannot fire twice.
        RadioButton(
            selected = isSelected,
            onClick = null, // gestito dal Row
            colors = radioColors
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Passing the AnnotatedString through keeps any span styling that lookupValue carries.
        Text(
            text = text,
            color = themeTextColor,
            style = MaterialTheme.typography.body2
        )
    }
}
