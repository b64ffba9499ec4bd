/*
 * Keeps two Compose state flags, one for the review popup and one for the hint popup, so
 * composables that read them recompose when they change. The public properties only wrap the
 * private mutableStateOf holders.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview.review

import androidx.compose.runtime.mutableStateOf

class QuizAppReviewState {
    private val hintPopupOpened = mutableStateOf(false)
    var isHintPopupOpened: Boolean
        get() = hintPopupOpened.value
        set(value) {
            hintPopupOpened.value = value
        }

    private val reviewPopupOpened = mutableStateOf(false)
    var isReviewPopupOpened: Boolean
        get() = reviewPopupOpened.value
        set(value) {
            reviewPopupOpened.value = value
        }

    fun openHintPopup(){
        // Clearing the review flag first means that moving to hints replaces one popup with the
        // other.
        isReviewPopupOpened=false
        isHintPopupOpened=true
    }

    fun closeHintPopup() {
        isHintPopupOpened=false
    }
    fun openReviewPopup() {
        isReviewPopupOpened=true
    }
    fun closeReviewPopup(){
        isReviewPopupOpened=false
    }
}
