/*
 * Carries a form field's shared editable text with its error flag, error message, progress bar
 * flag and email timer state.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.runtime.MutableState
import com.bririvia.sidaquizapp.login.registration.EmailRemainTimerState

data class RegistrationFormState(val editFieldText: MutableState<String>, val isFieldError: Boolean,
                                 val fieldErrorInfo: String, val showProgressBar: Boolean,
                                 val remainTimerState: EmailRemainTimerState)
