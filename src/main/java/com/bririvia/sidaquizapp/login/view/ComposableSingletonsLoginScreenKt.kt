/*
 * Keeps two stored composable lambdas for the login screen; the second draws LoginScreenContent in
 * a full-size box painted with the page background and aligned top centre, passing empty strings,
 * no-op callbacks, no input error, showLogin true and an empty SignInResult.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina

internal object ComposableSingletonsLoginScreenKt {
  /**
   * Built once, when the object is first initialized.
   */
  internal val lambda_1: @Composable () -> Unit = ComposableSingletonsLoginScreenKt1()

  internal val lambda_2: @Composable () -> Unit = @Composable {
    Box(
  		modifier = Modifier
  			.fillMaxSize()
  			.background(sfondoPagina),
  		contentAlignment = Alignment.TopCenter
  	) {
  	  LoginScreenContent(
  	    {},
  	    email = "",
  	  	cambiaPassword = {},
  	  	errorInInput = false,
  	  	errorText = "",
  	  	password = "",
  	  	onChange = {},
  	  	showLogin = true,
  	  	cambiaRoute = {},
  	  	signInResult = SignInResult(),
  	  	onAttiva = {},
  	  	onAttivaGoogle = {},
  	  )
  	}
  }
}
