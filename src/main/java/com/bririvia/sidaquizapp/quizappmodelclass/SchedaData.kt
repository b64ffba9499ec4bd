/*
 * Gson model grouping three lists under underscore-prefixed JSON keys: Scheda statistics,
 * MacroModoQuiz modes and Book info. Each list defaults to empty.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.database.entity.Book
import com.bririvia.sidaquizapp.database.entity.MacroModoQuiz
import com.bririvia.sidaquizapp.database.entity.Scheda

data class SchedaData(
    @SerializedName("_statschede2")
    var statSchede2: ArrayList<Scheda> = arrayListOf(),
    @SerializedName("_modiQuiz")
    var modiQuiz : ArrayList<MacroModoQuiz> = arrayListOf(),
    @SerializedName("_bookInfo")
    var bookInfo: ArrayList<Book> = arrayListOf()

)
