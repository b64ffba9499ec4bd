/*
 * Chooses the navigation route for opening a quiz sheet. The ministerial sheet screen is used only
 * for a FACSIMILE book with modalitaMinisteriale on and a kid accepted by
 * isCodiceCompatibileConSimulazione. Every other case goes to the compilation screen.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.utils

import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.EKid

class HelperNavigazioneMinisteriale(
    val modalitaMinisteriale: Boolean,
    val idBook: EBookItem,
    val kid: EKid,
    val idScheda: Int,
    val isRipasso: Boolean = false,
) {
    private val isMinisteriale: Boolean
        get() {
            return if(idBook == EBookItem.FACSIMILE){
                modalitaMinisteriale && isCodiceCompatibileConSimulazione(kid)
            } else false
        }

    val route: String get() {
        return if (isMinisteriale){
            ScreenQuiz.SchedaMinisteriale.route+"/"+idScheda
        } else {
            // For example, idScheda 3 with isRipasso false appends "/3/false" to the compilation
            // route.
            ScreenQuiz.QuizCompilazioneScheda.route + "/" + idScheda+"/"+isRipasso
        }
    }
}
