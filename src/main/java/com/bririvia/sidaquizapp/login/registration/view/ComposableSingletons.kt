/*
 * Holds fixed composable lambdas that draw the code and password validation screens with
 * placeholder form state. Each lambda2 passes its sibling lambda to ScaffoldTemplate, which must
 * call it inside a ColumnScope with a BaseScreenData.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bririvia.sidaquizapp.login.registration.EmailRemainTimerState

object ComposableSingletons {

  // Code validation screen inside the scaffold, filled with fixed sample data
  internal object AccountRegistrationCodeValidationLambdas {
    /**
     * remember keeps the empty text state across recompositions, so edits written to it persist.
     * The form starts with no error, no progress bar and a new timer state, and both callbacks do
     * nothing.
     */
    val lambda: @Composable ColumnScope.(BaseScreenData) -> Unit = { registrationScreenData ->
      val editFieldText = remember { mutableStateOf("") }
      AccountRegistrationCodeValidation(
        registrationScreenData,
        RegistrationFormState(editFieldText, false, "", false, EmailRemainTimerState()),
        "UTENTE.PROVA@MAIL.EXAMPLE",
        {},
        {}
      )
    }

    val lambda2: @Composable () -> Unit = {
      ScaffoldTemplate(lambda)
    }
  }

  // Password validation screen inside the scaffold, filled with fixed sample data
  internal object AccountRegistrationPasswordValidationLambdas {
    /**
     * Same setup as the code screen, but fieldErrorInfo holds a message while isFieldError stays
     * false, and there is only one no-op callback.
     */
    val lambda: @Composable ColumnScope.(BaseScreenData) -> Unit = { registrationScreenData ->
      val editFieldText = remember { mutableStateOf("") }
      AccountRegistrationPasswordValidation(
        registrationScreenData,
        RegistrationFormState(editFieldText, false, "Password non valida", false, EmailRemainTimerState()),
        {}
      )
    }

    val lambda2: @Composable () -> Unit = {
      ScaffoldTemplate(lambda)
    }
  }

}
