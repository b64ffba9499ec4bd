/*
 * Runs Apple sign-in inside an embedded web view and returns the outcome to the activity that
 * launched it. It reads the redirect URL from remote config and the service id from string
 * resources, builds the authorization URL, and hands it to WebViewScreen. On success it writes the
 * email, id token and private-email flag as extras on its own intent and sets RESULT_OK. On any
 * error it sets RESULT_CANCELED with no extras. Both paths finish the activity, so exactly one
 * result is delivered per sign-in attempt.
 */
package com.bririvia.sidaquizapp.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appleRedirectUrl = FirebaseRemoteService.getAppleRedirectUrl()
        val appleServiceId = getString(R.string.APPLE_SERVICE_ID)
        val appleAuthUrl = AppleAuthUrl(appleServiceId, appleRedirectUrl)
        val url = appleAuthUrl.getEncodedUrl()

        LogManager.d("AppleAuthProcedure", "url: $url redirectUrl: $appleRedirectUrl")

        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect reapplies the black navigation bar after every successful recomposition,
            // not just the first.
            SideEffect {
                systemUiController.setNavigationBarColor(Color.Black)
            }
            SidaQuizAppTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .safeContentPadding(),
                    color = MaterialTheme.colors.background
                ) {
                    // The launching intent is reused as the result, so the caller also gets back
                    // any extras it originally passed in.
                    WebViewScreen(
                        authUrl = url,
                        onAuthComplete = { social ->
                            LogManager.d("AppleAuthProcedure", "social: $social")
                            intent.putExtra("email", social.email)
                            intent.putExtra("id_token", social.token)
                            intent.putExtra("isEmailPrivate", social.isEmailPrivate)
                            setResult(RESULT_OK, intent)
                            finish()
                        },
                        onError = { error ->
                            LogManager.e("AppleAuthProcedure", error)
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    )
                }
            }
        }
    }
}
