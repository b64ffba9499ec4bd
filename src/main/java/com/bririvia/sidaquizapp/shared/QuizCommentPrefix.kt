/*
 * Holds quiz phrases in eight languages, in the same order in every array (Italian, German,
 * English, French, Spanish, Russian, Arabic, Chinese), so one index picks the same language from
 * each array.
 */
package com.bririvia.sidaquizapp.shared

object QuizCommentPrefix {

    val PREFIX_ATTENZIONE = arrayOf(
        "ATTENZIONE",
        "ACHTUNG",
        "WARNING",
        "ATTENTION",
        "ATENCIÓN",
        "ВНИМАНИЕ",
        "تنبيه",
        "注意"
    )

    /**
     * Italian and Spanish share "FALSO", so a search by value finds the Italian slot first.
     */
    val PREFIX_FALSO = arrayOf(
        "FALSO",
        "FALSCH",
        "FALSE",
        "FAUX",
        "FALSO",
        "ложно",
        "خطأ",
        "假"
    )

    val ANSWER_TRUE = arrayOf(
        "Hai risposto vero",
        "Du hast richtig geantwortet",
        "You answered true",
        "Tu as répondu vrai",
        "Has respondido verdadero",
        "Ты ответил верно",
        "لقد أجبت بصحة",
        "你回答正确"
    )

    val ANSWER_FALSE = arrayOf(
        "Hai risposto falso",
        "Du hast falsch geantwortet",
        "You answered false",
        "Tu as répondu faux",
        "Has respondido falso",
        "Ты ответил неверно",
        "لقد أجبت بخطأ",
        "你回答错误"
    )

    /**
     * Each prefix ends in a newline, so the answer text starts on its own line.
     */
    val CORRECT_ANSWER_PREFIX = arrayOf(
        "La risposta corretta è la \n",
        "Die richtige Antwort ist \n",
        "The correct answer is \n",
        "La réponse correcte est \n",
        "La respuesta correcta es \n",
        "Правильный ответ — \n",
        "الإجابة الصحيحة هي \n",
        "正确的答案是\n"
    )

}
