@file:JvmName("QuizAppUpdateManagerKt")

package com.bririvia.sidaquizapp.codeutils.update

import com.google.android.play.core.install.InstallState

/**
 * Returns 0 to 100, for example 25 of 200 bytes gives 12.5; a zero total gives 0 and an overshoot
 * is capped at 100.
 */
fun InstallState.getDownloadPercentage(): Float {
    // Controlla se il totale dei bytes da scaricare è zero per evitare divisioni per zero
    val totalBytes = totalBytesToDownload()
    if (totalBytes == 0L) return 0f

    // Ottieni il numero di bytes scaricati
    val bytesDownloaded = bytesDownloaded()

    // Se i bytes scaricati superano il totale, ritorna il 100%
    if (bytesDownloaded > totalBytes) return 100f

    // Calcola la percentuale di download
    return (bytesDownloaded.toFloat() / totalBytes.toFloat()) * 100f
}
