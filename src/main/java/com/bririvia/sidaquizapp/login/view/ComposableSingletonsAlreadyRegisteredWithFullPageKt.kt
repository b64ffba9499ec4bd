/*
 * Holds one stored composable lambda that renders AlreadyRegisteredWithFullPage with fixed inputs:
 * screen info built from the current configuration and dark-theme flag, a fixed email, three
 * credential types and an empty SignInResult.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

internal object ComposableSingletonsAlreadyRegisteredWithFullPageKt {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    // Reading LocalConfiguration.current and isSystemInDarkTheme ties this lambda to those values,
    // so it recomposes when the configuration or theme changes.
    val screenInfo = getScreenInfo(LocalConfiguration.current, isSystemInDarkTheme())
    val socialConfigList = listOf(
          ECredentialsType.FACEBOOK,
          ECredentialsType.GOOGLE,
          ECredentialsType.EMAIL_PASSWORD
        )
    val signInResult = SignInResult()
    AlreadyRegisteredWithFullPage(
          screenInfo = screenInfo,
          email = "utente.prova@posta.example",
          credentialsTypeList = socialConfigList,
          signInResult = signInResult,
          false,
          {}
        )
  }

}
