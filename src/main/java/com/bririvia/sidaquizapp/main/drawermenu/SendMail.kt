/*
 * Starts a mail composer from any Context it is given. Because that Context may not be an
 * Activity, the chooser carries FLAG_ACTIVITY_NEW_TASK; without it, startActivity from a
 * non-Activity Context throws.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Opens the user's e-mail app on a new message with the given subject and body (the support
 * ticket built by ScriviciViewModel or by the review suggestions popup); the user picks the
 * recipient and sends it. Only e-mail apps answer "mailto:". With no e-mail app installed nothing
 * opens and the failure is only logged.
 */
fun sendMail(context: Context, body: String, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // The bare mailto: scheme sets no recipient. It only restricts the handlers to mail apps.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        // The chooser title is the subject, and the inner intent keeps its own NEW_TASK flag for
        // the app the user picks.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        LogManager.d("sendMail", e.toString())
    }
}
