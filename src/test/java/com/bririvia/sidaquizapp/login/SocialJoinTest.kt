/*
 * A Google result is passed straight to the login page's LoginViewModel. Its e-mail belongs to
 * candidate 101, whose account already has a password. The app must reach home, and the server
 * must hold the token's subject among that candidate's socials under the Google type's value.
 */
package com.bririvia.sidaquizapp.login

import androidx.lifecycle.ViewModelProvider
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A Google token whose e-mail belongs to an account with a password -> secured/JoinCredentials -> home. */
class SocialJoinTest : AppTest() {
    @Test
    fun emailOfAnotherCredentialIsJoined() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        // The view model comes from the current back-stack entry, the same store the login screen
        // uses, so onSuccessResult reaches the screen's observer.
        val entry = ScreenNavigation.navigateToPage.navController.currentBackStackEntry!!
        ViewModelProvider(entry)[LoginViewModel::class.java].signInResult
            .onSuccessResult(SocialLoginData(ECredentialsType.GOOGLE, "mario.rossi@posta.example", "google-sub-join"))
        assertTrue(app.route(), app.waitForRoute("main"))
        assertEquals("google-sub-join", backend.state.candidates.first { it.idCandidato == 101 }.socials[ECredentialsType.GOOGLE.value])
    }
}
