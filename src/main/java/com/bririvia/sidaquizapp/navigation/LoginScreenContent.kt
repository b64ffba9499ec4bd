/*
 * Renders LoginScreen and turns each route name it reports into a navigate call on the
 * NavHostController it holds. The registration and FAQ routes get a path argument appended before
 * navigating. Every other listed route is navigated to exactly as reported.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.view.LoginScreen

/**
 * LoginScreenContent:
 *
 * SRP:
 *  - renderizza la LoginScreen e costruisce la action di navigazione verso le rotte richieste.
 */
internal class LoginScreenContent(
    private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        LoginScreen(
            navigationFromLogin = { route ->
                when (route) {
                    // Registration appends the ordinal of EmailOperationType.REGISTRAZIONE as a
                    // path segment, so reordering that enum changes the value sent.
                    ScreenLogin.RegistrationAccountEmail.route ->
                        navController.navigate(route + "/${EmailOperationType.REGISTRAZIONE.ordinal}")

                    ScreenLogin.RecuperoPassword.route ->
                        navController.navigate(route)

                    // The FAQ page is opened with the tag string of FaqTag.LOGIN appended as a
                    // path segment.
                    ScreenLogin.FaqPage.route ->
                        navController.navigate(route + "/${FaqTag.LOGIN.tag}")

                    ScreenLogin.InizializzazioneApp.route ->
                        navController.navigate(route)

                    ScreenLogin.SelezioneCodice.route ->
                        navController.navigate(route)

                    // The when is used as a statement, so a route that matches no branch leaves it
                    // without navigating.
                    ScreenLogin.InserimentoCodice.route -> {
                        navController.navigate(route)
                    }
                }
            }
        )
    }
}
