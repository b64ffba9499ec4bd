/*
 * Holds two strings and joins them on demand.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class DataOraAppuntamentoFormattata(
    var data: String = "",
    var ora: String = ""
){

    /**
     * Recomputed on each read; "a" and "b" give "a | b".
     */
    val dataOraAgenda: String get() {
        return this.data + " | " + this.ora
    }
}
