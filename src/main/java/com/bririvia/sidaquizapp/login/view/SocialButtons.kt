package com.bririvia.sidaquizapp.login.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.view.AppleSignInButton
import com.bririvia.sidaquizapp.login.sociallogin.view.GoogleSignInButton

/**
 * Google is always emitted before Apple, so both share one caller-supplied layout. isDisabled only
 * sets enabled; simpleButton is passed through separately and picks the icon-only form of the
 * buttons, the one a horizontal row uses.
 */
@Composable
fun SocialButtons(simpleButton: Boolean = false, signInResult: SignInResult, isDisabled: Boolean) {
    GoogleSignInButton(fontSize = 15.sp, enabled = !isDisabled, simpleButton = simpleButton, signInResult = signInResult)
    AppleSignInButton(fontSize = 15.sp, enabled = !isDisabled, simpleButton = simpleButton, signInResult = signInResult)
}

/**
 * Same order and arguments as SocialButtons; with both flags false nothing is emitted, leaving the
 * caller's container empty.
 */
@Composable
fun SocialButtonsFiltered(simpleButton: Boolean = false, signInResult: SignInResult, isDisabled: Boolean, showGoogle: Boolean, showApple: Boolean) {
    if (showGoogle) {
        GoogleSignInButton(fontSize = 15.sp, enabled = !isDisabled, simpleButton = simpleButton, signInResult = signInResult)
    }
    if (showApple) {
        AppleSignInButton(fontSize = 15.sp, enabled = !isDisabled, simpleButton = simpleButton, signInResult = signInResult)
    }
}
