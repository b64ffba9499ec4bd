package com.bririvia.sidaquizapp.login

import androidx.lifecycle.ViewModelProvider
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue

/**
 * Job 5: a Google/Apple token handed to the login page's LoginViewModel (the sign-in services are
 * not rebuilt here) goes to secured/AccountLogin.
 */
abstract class SocialSignIn : AppTest() {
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
        backend.state.candidates.first { it.idCandidato == 101 }.socials[ECredentialsType.GOOGLE.value] = "google-sub-101"
        val app = signIn(ECredentialsType.GOOGLE, "google-sub-101", "mario.rossi@posta.example")
        assertTrue(app.route(), app.waitForRoute("main"))
    }
}

/** A token of no account (SocialNotRegisteredException) opens the code entry page. */
class SocialNotRegisteredTest : SocialSignIn() {
    @org.junit.Test
    fun unknownAppleAccountGoesToCodeEntry() {
        val app = signIn(ECredentialsType.APPLE, "apple-sub-new", "nuovo.utente@posta.example")
        assertTrue(app.route(), app.waitForRoute("inserimentoCodice", 10000))
    }
}
