/*
 * Holds one quiz mode's settings, filled by Gson from the short JSON keys, with helpers that
 * compare AnswerMode and AnswerSubMode to the enum values.
 */
package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.EModoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.ESubModoScheda

data class MacroModoQuiz(
    // ID della tabella
    @SerializedName("mcrm")
    var IDMacroModoQuiz: Int = 0,

    // Modo del quiz S/D
    @SerializedName("mqm")
    var AnswerMode: Int? = null,

    // Modo della risposta Abc/Lit
    @SerializedName("mqsm")
    var AnswerSubMode: Int? = null,

    // Conteggio Domande totali
    @SerializedName("mqd")
    var quizCount: Int? = null,

    // Minimo per passare
    @SerializedName("mqmn")
    var minimunAnswers: Int? = null,

    // Tempo massimo
    @SerializedName("mqtq")
    var maximumTime: Int? = null,

    // Conteggio Risposte totali
    @SerializedName("mqqq")
    var answerCount: Int? = null
) {
    /**
     * AnswerMode must be set, because a null value throws NullPointerException before fromInt
     * runs.
     */
    fun answerMode(): EModoScheda {
        return EModoScheda.fromInt(this.AnswerMode!!)
    }

    /**
     * Both mode properties are recomputed on every read and throw if AnswerMode is null.
     */
    val isSingleMode: Boolean get() {
        return this.AnswerMode!! == EModoScheda.SINGLEMODE.value
    }

    val isDoubleMode: Boolean get() {
        return this.AnswerMode!! == EModoScheda.DOUBLEMODE.value
    }

    /**
     * AnswerSubMode is unwrapped only in double mode because && short-circuits, so a single-mode
     * record with a null sub mode returns false instead of throwing.
     */
    fun isDoubleModeLetter(): Boolean {
        return this.AnswerMode!! == EModoScheda.DOUBLEMODE.value && this.AnswerSubMode!! == ESubModoScheda.LETTERMODE.value
    }
}
