/*
 * Renders RecuperoPasswordScreen and supplies its two exits: back to the login route, or on to
 * code validation in password-change mode.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.view.RecuperoPasswordScreen

/**
 * RecuperoPasswordContent:
 *
 * SRP:
 *  - renderizza la RecuperoPasswordScreen.
 */
internal class RecuperoPasswordContent(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Password change reuses the RegistrationCodeValidation route with the ordinal of
        // EmailOperationType.CAMBIO_PASSWORD appended as a path segment. The way back to login
        // goes through the navigateTo extension, with true as its second argument.
        RecuperoPasswordScreen(comeBackToLogin = {
            navController.navigateTo(ScreenLogin.Login.route, true)
        },
            goToChangePassword = {
                navController.navigate(ScreenLogin.RegistrationCodeValidation.route + "/${EmailOperationType.CAMBIO_PASSWORD.ordinal}")
            })
    }

}
