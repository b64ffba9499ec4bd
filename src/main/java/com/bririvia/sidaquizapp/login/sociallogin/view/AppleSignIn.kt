/*
 * Renders the Apple social button and wires it to a sign-in round trip. A click starts
 * WebViewActivity for a result, and the Intent it returns goes to AuthAppleViewModel. The view
 * model then reports success or failure through the supplied SignInResult callbacks.
 */
package com.bririvia.sidaquizapp.login.sociallogin.view

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.activity.WebViewActivity
import com.bririvia.sidaquizapp.composeutility.buttons.SocialButton
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult

@Composable
fun AppleSignInButton(
    fontSize: TextUnit,
    enabled: Boolean = true,
    simpleButton: Boolean = false,
    signInResult: SignInResult
) {

    val authAppleViewModel: AuthAppleViewModel = viewModel()
    val context = LocalContext.current

    // Il risultato della WebView viene passato al ViewModel
    val contract = ActivityResultContracts.StartActivityForResult()
    // Keyed on the view model and signInResult, so the lambda is rebuilt when a caller passes a
    // new SignInResult and the outcome never reaches a stale callback.
    val onResult = remember(authAppleViewModel, signInResult) {
        { activityResult: ActivityResult ->
            authAppleViewModel.signInApple(activityResult, signInResult)
        }
    }

    val launcher = rememberLauncherForActivityResult(contract, onResult)

    // Rebuilt only when the launcher or context changes, so SocialButton receives the same lambda
    // across recompositions.
    val onClick = remember(launcher, context) {
        {
            val intent = Intent(context, WebViewActivity::class.java)
            launcher.launch(intent)
        }
    }

    SocialButton(
        textButton = "Continua con Apple",
        fontSizeButton = fontSize,
        resourceId = R.drawable.social_apple_button,
        enabled = enabled,
        simpleButton = simpleButton,
        onClick = onClick
    )
}
