/*
 * Holds one feedback option: its text plus a Compose state flag marking whether it is checked.
 */
package com.bririvia.sidaquizapp.main.mainactivity.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class FeedbackValutazione (
    var check: MutableState<Boolean> = mutableStateOf(false),
    var testoFeedback:String = ""){

}
