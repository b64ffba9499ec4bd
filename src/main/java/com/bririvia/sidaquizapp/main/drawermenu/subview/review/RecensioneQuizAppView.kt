/*
 * Shows the review alert while the review flag is set and the hints alert while the hint flag is
 * set, routing their close and open callbacks back into the shared state. Only the hints alert
 * receives sendMail.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview.review

import android.content.Context
import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazioni

@Composable
fun RecensioneQuizAppView(quizAppReviewState: QuizAppReviewState, sendMail:(feedbackValutazioni: FeedbackValutazioni, context: Context) -> Unit) {
    if (quizAppReviewState.isReviewPopupOpened){
        AlertRecensione(chiudiPopUp = {quizAppReviewState.closeReviewPopup()},apriPopUpSuggerimenti = {quizAppReviewState.openHintPopup()})
    }

    if (quizAppReviewState.isHintPopupOpened){
        AlertSuggerimenti(chiudiPopUp = { quizAppReviewState.closeHintPopup() }, sendMail = sendMail)
    }
}
