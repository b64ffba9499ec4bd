/*
 * Holds one stored composable lambda that renders RecuperoPasswordContent with an email state,
 * default code parameters, a fixed error text and no-op callbacks.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bririvia.sidaquizapp.registrazione_codice.model.RegistraCodiceParams

internal object ComposableSingletonsRecuperoPasswordScreenKt {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    // remember keeps the same MutableState across recompositions, so text written into it is not
    // reset to empty.
    val toUpdateEmail = remember { mutableStateOf("") }
    val registraEmail = RegistraCodiceParams()
    RecuperoPasswordContent(
      toUpdateEmail = toUpdateEmail,
  	  registraCodiceParams = registraEmail,
  	  isMail = true,
  	  errorText = "A genova non ci torno!",
  	  false,
  	  errorInInput = false,
  	  onAvviaRecuperoPassword = {}
    ) { }
  }

}
