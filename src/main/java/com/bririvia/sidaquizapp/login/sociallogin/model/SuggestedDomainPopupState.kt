/*
 * Holds Compose state for a popup that offers a suggested email address alongside the original
 * one. setEmailList builds two display entries from a SuggestedDomainException and preselects the
 * suggested address. closePopup clears the list and selection and restores the default recover
 * type. Each entry keeps the raw address for selection and a masked AnnotatedString with a bold
 * domain for display.
 */
package com.bririvia.sidaquizapp.login.sociallogin.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.bririvia.sidaquizapp.login.viewmodel.ERecoverType
import com.bririvia.sidaquizapp.quizappmodelclass.SuggestedDomainException

class SuggestedDomainPopupState {
    var showPopup by mutableStateOf(false)
    var selectedEmail by mutableStateOf("")
    /**
     * A snapshot list, so clearing and refilling it recomposes its readers; the methods here leave
     * it holding either zero or two entries.
     */
    var emailList = mutableStateListOf<SuggestedEmailField>()
    var recoverType by mutableStateOf(ERecoverType.EMAIL) // default value

    /**
     * Fill the Email List with the suggested email and the original one, selecting the suggested one
     */
    fun setEmailList(suggestedDomainException: SuggestedDomainException) {
        emailList.clear()
        emailList.addAll(
            listOf(
                SuggestedEmailField(
                    actualValue = suggestedDomainException.suggested,
                    lookupValue = suggestedDomainException.suggested.maskAndStyleEmail()
                ),
                SuggestedEmailField(
                    actualValue = suggestedDomainException.oldEmail,
                    lookupValue = suggestedDomainException.oldEmail.maskAndStyleEmail()
                )
            )
        )

        // This is always the suggested address, because the list was just filled with two entries.
        selectedEmail = emailList.firstOrNull()?.actualValue ?: ""
    }

    fun closePopup() {
        showPopup = false
        recoverType = ERecoverType.EMAIL // reset to default
        selectedEmail = ""
        emailList.clear()
    }

    private fun String.maskAndStyleEmail(): AnnotatedString {
        // Returns an unstyled copy when there is no '@', when the first '@' opens the string, or
        // when it is the last character.
        val atIndex = indexOf('@').takeIf { it > 0 && it != lastIndex } ?: return AnnotatedString(this)
        val localPart = substring(0, atIndex)
        val domainPart = substring(atIndex + 1)

        val maskedString = buildString {
            // Example: "abcdefghij" (10 chars) becomes "abcd…hij@", while a local part of six
            // characters or fewer stays unmasked.
            if (localPart.length <= 6) append(localPart)
            else {
                append(localPart.take(4))
                append('…')
                append(localPart.takeLast(3))
            }
            append('@')
        }

        return buildAnnotatedString {
            append(maskedString)
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(domainPart.uppercase())
            }
        }
    }
}
