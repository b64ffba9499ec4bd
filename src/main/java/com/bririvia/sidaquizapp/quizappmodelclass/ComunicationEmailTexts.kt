/*
 * Holds ready-built display texts as constants. The styled advice is an AnnotatedString built
 * once, when the object is first used: plain text with two bold spans.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * Texts shown beside the e-mails the server sends (verification code for registration, password
 * change and account deletion).
 */
object ComunicationEmailTexts {

    /**
     * Advice under the verification-code field: where to look for the e-mail, with the folder name
     * in bold.
     */
    val ADVISE_VALIDATION_CODE_TEXT_STYLED: AnnotatedString = buildAnnotatedString {
        append("Il codice è stato inviato al tuo indirizzo email. Se non trovi l'email controlla anche nella cartella ")
        // Only the folder names are bold; the surrounding appends, including the spaces and the
        // closing full stop, keep the default style.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("spam")
        }
        append(" o ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("posta indesiderata")
        }
        append(".")
    }
}
