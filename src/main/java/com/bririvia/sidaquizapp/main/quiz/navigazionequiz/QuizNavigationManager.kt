/*
 * Chooses the route string for a tapped quiz card from the book type, sheet and course counts,
 * kid, and whether the candidate has a linked code. getDestinationRoute checks its rules in a
 * fixed order and returns the first match, falling back to the book quiz selection route.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ENavigationType
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationParams
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

class QuizNavigationManager(
    private val destination: ScreenQuiz,
    private val kid : Int,
    private val numeroSchede: Int,
    private val numeroCorsi : Int,
    private val codiceNonCollegato : Boolean
) {

    fun getDestinationRoute() : String {

        // Checked first: without a linked code, every book except SCHOOL_QUIZ goes to code
        // registration, whatever its counts.
        if (codiceNonCollegato)
            if (destination.eBookItem != EBookItem.SCHOOL_QUIZ)
                return ScreenMain.RegistraCodice.route

        if (destination.eBookItem == EBookItem.DIFFICILI)
            if (numeroSchede == 0)
                return ScreenQuiz.SezioneNonPrevista.route

        if (destination.eBookItem == EBookItem.SCHOOL_QUIZ)
            if (numeroSchede == 0)
                return ScreenQuiz.QuizAutoNonAttivi.route

        if (destination.eBookItem == EBookItem.STATISTICS)
            return destination.route

        // With two or more courses and at least one sheet, the route is course selection followed
        // by /book value/kid. This runs before the RIPASSO check, so RIPASSO with several
        // ARGOMENTO courses also lands here.
        if (numeroCorsi > 1 && numeroSchede != 0 )
            return "${ScreenQuiz.QuizCourseSelection.route}/${destination.eBookItem.value}/$kid"

        if (destination.eBookItem == EBookItem.RIPASSO)
            return ScreenQuiz.RipassoErrori.route

        return getBookQuizSelectionRoute()
    }

    private fun getBookQuizSelectionRoute() : String {
        // Passes the book value, a fixed "0" and the book name as the three parameters of the
        // BookQuizSelection route.
        return NavigationParams(
            navigationType = ENavigationType.NavigateTo,
            destination = ScreenQuiz.BookQuizSelection.route,
            params = listOf(
                destination.eBookItem.value.toString(),
                "0",
                destination.eBookItem.nomeBook
            )
        ).path
    }
}
