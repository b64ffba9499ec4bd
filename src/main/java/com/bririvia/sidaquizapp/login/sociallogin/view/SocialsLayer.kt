/*
 * Lays out the social sign-in buttons for the login screen, choosing the container from the screen
 * height reported by the given ComponentInfo. On a large-height screen the buttons sit in a
 * full-width Column spaced 10 dp from the top. Otherwise they sit in a full-width Row, centred and
 * spaced 35 dp apart. The sign-in result and confirm flag pass through unchanged to SocialButtons,
 * whose first argument is false in the Column and true in the Row.
 */
package com.bririvia.sidaquizapp.login.sociallogin.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.view.SocialButtons

@Composable
fun SocialsLayer (screenInfo: ComponentInfo, socialSignInResult: SignInResult,
                   confirm: Boolean) {
    if (screenInfo.isScreenHeightLarge())
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top)
        ) {
            SocialButtons(false, socialSignInResult, confirm)
        }
    else
        Row (
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(35.dp, Alignment.CenterHorizontally)
        ) {
            SocialButtons(true, socialSignInResult, confirm)
        }
}
