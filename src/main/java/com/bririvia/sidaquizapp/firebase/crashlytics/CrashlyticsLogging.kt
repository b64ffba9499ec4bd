/*
 * Feeds Crashlytics context for crash reports: the candidate's username and ids, recorded
 * exceptions, and the current screen.
 */
package com.bririvia.sidaquizapp.firebase.crashlytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.database.entity.Candidato

fun crashlyticsLogging(candidato: Candidato) = CodeUtils.traceAnyExceptionMain("Firebase.crashlytics") {

    Firebase.crashlytics.setUserId(candidato.username)

    // A null IDCodiceAttivo or IDAuto becomes "0", so the key still gets a value.
    Firebase.crashlytics.setCustomKey("IDCodiceAttivo", candidato.IDCodiceAttivo?.toString() ?: "0")

    Firebase.crashlytics.setCustomKey("IDCandidato", candidato.IDCandidato.toString())

    Firebase.crashlytics.setCustomKey("IDAuto", candidato.IDAuto?.toString() ?: "0")
}


fun recordCrashlytics(throwable: Throwable){
    Firebase.crashlytics.recordException(throwable)
}


/**
 * Crashlytics tieni traccia della schermata corrente
 */
fun trackScreen(screenName: String){
    // Any Crashlytics failure is swallowed, so tracking a screen cannot throw into the caller.
    runCatching {
        FirebaseCrashlytics.getInstance().log("Schermata: $screenName")
        // This key is overwritten on each call, so reports show the last screen tracked.
        FirebaseCrashlytics.getInstance().setCustomKey("current_screen", screenName)
    }
}
