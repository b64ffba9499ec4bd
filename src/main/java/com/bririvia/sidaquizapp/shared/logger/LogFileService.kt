/*
 * Appends timestamped entries to a given file and echoes each one to the Android system log. Debug
 * calls are written with the label Info and error calls with Error. The sub-tag overloads join tag
 * and sub-tag with a space, and the exception overloads log the exception's toString.
 */
package com.bririvia.sidaquizapp.shared.logger

import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogFileService(private val logFile: File): LogService {

    /**
     * Entries start with a millisecond-precision timestamp formatted with the Italian locale.
     */
    private val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ITALIAN)

    private fun log(typeEvent: String, tag: String, message: String) {
        val timestamp = timestampFormat.format(Date())
        val logEntry = "$timestamp $typeEvent $tag: $message"

        try {
            // The file is opened in append mode and closed again for each entry, so entries
            // accumulate across calls; an IOException is only reported to the system log, never
            // rethrown.
            val writer = BufferedWriter(FileWriter(logFile, true))

            writer.append(logEntry)
            writer.newLine()
            writer.close()
        } catch (e: IOException) {
            // Gestisci l'errore se il file non può essere scritto
            Log.e("LogFileService", "Failed to write to log file", e)
        }
    }

    override fun d(tag: String, message: String) {
        log("Info",tag, message)
        // Chiama anche il log di sistema
        Log.d(tag, message)
    }

    override fun d(tag: String, subTag: String, message: String) {
        d("${tag} $subTag", message)
    }

    override fun e(tag: String, message: String) {
        log("Error", tag, message)
        // Chiama anche il log di sistema
        Log.e(tag, message)
    }

    override fun e(tag: String, exception: Exception) {
        e(tag, exception.toString())
    }

}
