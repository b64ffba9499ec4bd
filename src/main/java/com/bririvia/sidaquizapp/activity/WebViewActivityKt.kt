/*
 * Shows a JavaScript-enabled WebView that opens the Apple authorization URL and watches its
 * navigations for the app's confirm redirect. When a navigation URL contains "/signIn/confirm",
 * the load is cancelled and handleUrlResponse reads the id_token query parameter. It converts that
 * token to SocialLoginData and reports success or an error through the callbacks. Load errors are
 * forwarded only for that confirm URL; failures on other pages just go to the default handler.
 */
@file:JvmName("WebViewActivityKt")

package com.bririvia.sidaquizapp.activity

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bririvia.sidaquizapp.codeutils.convertJWTtoSocialLoginData
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.shared.logger.LogManager

@Composable
fun WebViewScreen(authUrl: String,
                  onAuthComplete: (sociallogin: SocialLoginData) -> Unit,
                  onError: (String) -> Unit) {

    AndroidView(
        factory = { ctx ->
            android.webkit.WebView(ctx).apply {
                settings.javaScriptEnabled = true
                layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )

                webViewClient = object : android.webkit.WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: android.webkit.WebView?,
                        request: android.webkit.WebResourceRequest?
                    ): Boolean {
                        // For a null request this yields the string "null", which never matches
                        // the confirm path, so the page loads normally.
                        val url = request?.url.toString()
                        LogManager.d("AppleAuthProcedure", "shouldOverrideUrlLoading: $url")

                        if (url.contains("/signIn/confirm", ignoreCase = true)) {
                            // Recupera i parametri query
                            handleUrlResponse(request, onAuthComplete, onError)
                            return true // blocca caricamento
                        }
                        return false
                    }

                    override fun onReceivedError(
                        view: android.webkit.WebView?,
                        request: android.webkit.WebResourceRequest?,
                        error: android.webkit.WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // The same substring test decides the error case, so a failed load of any
                        // other page never ends the flow.
                        if (request?.url.toString().contains("/signIn/confirm", ignoreCase = true)) {
                            onError("Errore durante il caricamento della pagina: ${error?.description}")
                        }
                    }
                }

                // This runs inside factory, which creates the view once, so recomposition does not
                // restart the sign-in.
                loadUrl(authUrl)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Expects the id token as a query parameter of the confirm URL. A null request, a missing token,
 * or a token that cannot be converted each produce exactly one onError call and no onAuthComplete
 * call.
 */
fun handleUrlResponse(
    request: WebResourceRequest?,
    onAuthComplete: (SocialLoginData) -> Unit,
    onError: (String) -> Unit
) {
    val uri: Uri = request?.url ?: run {
        onError("Url di autenticazione mancante")
        return
    }

    val idToken = uri.getQueryParameter("id_token")
    LogManager.d("AppleAuthProcedure", "idToken present: ${idToken != null}")

    if (idToken != null) {
        // The token is tagged as an Apple credential. A null result means conversion failed, which
        // the error text attributes to a missing token or email.
        val socialLoginData = convertJWTtoSocialLoginData(idToken, ECredentialsType.APPLE)
        if (socialLoginData != null) {
            onAuthComplete(socialLoginData)
        } else {
            onError("Token di autenticazione o email mancante")
        }
    } else {
        onError("Token di autenticazione mancante")
    }
}
