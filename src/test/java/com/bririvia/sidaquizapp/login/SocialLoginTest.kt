/*
 * Hands social sign-in results to the login flow without a real provider. SocialSignIn.signIn
 * launches the app and passes a token straight to the login page's LoginViewModel, and
 * SocialLoginTest uses it for a token already linked to candidate 101. SocialNotRegisteredTest
 * goes through Apple's button instead. It builds the WebViewActivity that button starts and feeds
 * its client a confirm redirect carrying a hand-made ID token. It then passes that activity's
 * result back to the main activity, which must open the code entry page.
 */
package com.bririvia.sidaquizapp.login

import androidx.lifecycle.ViewModelProvider
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.bririvia.sidaquizapp.activity.WebViewActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * A Google token handed to the login page's LoginViewModel as the Credential Manager would
 * (the sign-in service is not rebuilt here) goes to secured/AccountLogin.
 */
abstract class SocialSignIn : AppTest() {
    /**
     * Must run after any server setup, because launch starts the app. The result goes in on the
     * current back-stack entry's view model, as the screen would receive it.
     */
    fun signIn(type: ECredentialsType, token: String, email: String = ""): AppDriver {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        val entry = ScreenNavigation.navigateToPage.navController.currentBackStackEntry!!
        ViewModelProvider(entry)[LoginViewModel::class.java].signInResult.onSuccessResult(SocialLoginData(type, email, token))
        return app
    }
}

/** A token linked to candidate 101 opens home. */
class SocialLoginTest : SocialSignIn() {
    @org.junit.Test
    fun registeredGoogleAccountReachesHome() {
        // The link is set on the server before launch, so the token's subject matches candidate
        // 101.
        backend.state.candidates.first { it.idCandidato == 101 }.socials[ECredentialsType.GOOGLE.value] = "google-sub-101"
        val app = signIn(ECredentialsType.GOOGLE, "google-sub-101", "mario.rossi@posta.example")
        assertTrue(app.route(), app.waitForRoute("main"))
    }
}

/**
 * A token of no account (SocialNotRegisteredException) opens the code entry page: "Continua con Apple"
 * opens the sign-in web page, whose redirect to /signIn/confirm carries Apple's ID token (the host's
 * part: Apple's page is not rebuilt).
 */
class SocialNotRegisteredTest : AppTest() {
    @org.junit.Test
    fun unknownAppleAccountGoesToCodeEntry() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.click("Continua con Apple")
        // The Apple button starts an activity for a result. Its intent is reused to build
        // WebViewActivity, and later to return that activity's result.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started.intent).setup()
        app.settle(500)
        val webView = findWebView(page.get().window.decorView)
        // The token is header.payload.signature, each part base64url-encoded without padding. The
        // header says alg none, and the signature is plain text.
        val payload = """{"sub":"apple-sub-new","email":"nuovo.utente@posta.example"}"""
        val idToken = listOf("""{"alg":"none"}""", payload).joinToString(".") {
            Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray())
        } + ".firma"
        val confirm = Uri.parse("https://apple-redirect.example/signIn/confirm?id_token=$idToken")
        // The client's URL override is called with a main-frame GET redirect to confirm, as a page
        // load would call it.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = confirm
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        app.settle(300)
        // The result code and intent that WebViewActivity set are delivered to the main activity,
        // as a finished activity's result would be.
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        assertTrue(app.route(), app.waitForRoute("inserimentoCodice", 10000))
    }

    /**
     * Depth-first search for the first WebView. A leaf that is not a ViewGroup throws on the cast,
     * and runCatching turns that into null so the search moves on. firstNotNullOf throws if no
     * WebView is found.
     */
    private fun findWebView(v: View): WebView = (v as? WebView)
        ?: (0 until (v as ViewGroup).childCount).firstNotNullOf { i -> runCatching { findWebView(v.getChildAt(i)) }.getOrNull() }
}
