/*
 * Defines the fixed set of quiz destinations, each pairing a navigation route string with a
 * display title and an EBookItem category. Several destinations share a category (ARGOMENTO,
 * DIFFICILI, FACSIMILE, SCHOOL_QUIZ), so the route, not the category, identifies a screen.
 */
package com.bririvia.sidaquizapp.navigation

import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

/**
 * Routes must stay distinct across all objects because each route serves as a navigation key.
 */
sealed class ScreenQuiz(val route: String, val title: String, val eBookItem: EBookItem) {
    data object SchedaMinisteriale : ScreenQuiz("schedaMinisteriale", "Scheda ministeriale", EBookItem.FACSIMILE)
    data object SezioneNonPrevista : ScreenQuiz("sezioneNonPrevista", "Sezione non prevista", EBookItem.DIFFICILI)
    data object QuizDetail : ScreenQuiz("quizDetail", "QuizDetail", EBookItem.ARGOMENTO)
    data object QuizDifficili : ScreenQuiz("quizDifficili", "Quiz Difficili", EBookItem.DIFFICILI)
    data object QuizFacSimili : ScreenQuiz("quizFacSimili", "Schede d'esame", EBookItem.FACSIMILE)
    data object QuizPerArgomento : ScreenQuiz("quizPerArgomento", "Quiz per Argomento", EBookItem.ARGOMENTO)
    data object Statistiche : ScreenQuiz("statistiche", "Statistiche", EBookItem.STATISTICS)
    data object RipassoErrori : ScreenQuiz("ripassoErrori", "Ripasso Errori", EBookItem.RIPASSO)
    data object QuizAutodcuola : ScreenQuiz("quizAutoscuola", "Quiz dell'autoscuola", EBookItem.SCHOOL_QUIZ)
    /**
     * Has the same title and category as QuizAutodcuola, so only the route tells the two apart.
     */
    data object QuizAutoNonAttivi : ScreenQuiz("quizAutoNonAttivi", "Quiz dell'autoscuola", EBookItem.SCHOOL_QUIZ)
    data object QuizCompilazioneScheda : ScreenQuiz("quizCompilazioneScheda", "compilazione scheda", EBookItem.ARGOMENTO)

    data object BookQuizSelection : ScreenQuiz("bookQuizSelection", "Quiz", EBookItem.SELEZIONE_BOOK)
    data object QuizCourseSelection : ScreenQuiz("quizCourseSelection", "Selezione corso", EBookItem.ARGOMENTO)
}
