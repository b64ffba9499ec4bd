/*
 * Extension helpers on String that run a callback only when the string is non-empty, plus a
 * capitalizer. JvmName fixes the Java facade class name.
 */
@file:JvmName("StringUtilsKt")

package com.bririvia.sidaquizapp.codeutils

import java.util.Locale

fun String.isNotEmpty(function: (nuovaStringa: String) -> Unit) {
    if (this.isNotEmpty()) {
        function(this)
    }
}

/* Use this method with caution */
suspend fun String.isNotEmptySuspend(function: suspend (nuovaStringa: String) -> Unit) {
    if (this.isNotEmpty()) {
        function(this)
    }
}

fun String.isNotEmptyString(function: (nuovaStringa: String) -> String): String {
    return if (this.isNotEmpty()) {
        function(this)
    } else {
        this
    }
}

fun String.CapitalizeMe(): String {
    var stringa = this.lowercase(Locale.ROOT)
    if (stringa.isNotEmpty()) {
        // For example, "hELLO" is lowercased to "hello" first, so the result is "Hello". Empty
        // input comes back unchanged.
        stringa = stringa[0].toString().uppercase(Locale.ROOT) + stringa.substring(1)
    }
    return stringa
}
