/*
 * Builds the login and splash part of the app's navigation. A nested graph that opens on the
 * splash page holds the server selection, splash, login, code, initialization and password
 * recovery pages. The registration steps and the FAQ page are added to the outer graph. The email,
 * code validation and password steps pass the chosen operation along as its enum ordinal in the
 * last path segment, so each step picks its next move from the same value. The splash page also
 * reads a deep link and restores the saved server before its own checks run.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateToAndPopback
import com.bririvia.sidaquizapp.deeplink.DeepLinkUser
import com.bririvia.sidaquizapp.login.faq.FaqScreen
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.registration.view.AccountRegistrationCodeValidationScreen
import com.bririvia.sidaquizapp.login.registration.view.AccountRegistrationEmailScreen
import com.bririvia.sidaquizapp.login.registration.view.AccountRegistrationPasswordScreen
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.splash.SelectServerEnviroment
import com.bririvia.sidaquizapp.splash.SplashScreenPage
import com.bririvia.sidaquizapp.splash.restoreModalitaLavoro

/**
 * Registration and FAQ destinations are registered on the receiver itself, not inside the nested
 * graph, so they sit beside the login graph rather than within it.
 */
fun NavGraphBuilder.loginGraph(navController: NavHostController) {
    // Navigating to the AppLoginAndSplash route opens SplashPage first, because it is the start
    // destination of this nested graph.
    navigation(
        startDestination = ScreenLogin.SplashPage.route,
        route = AppScreens.AppLoginAndSplash.route
    ) {

        //pagina di selezione del server
     composable(ScreenLogin.DebugServerSelection.route) {
            SelectServerEnviroment {
                // A plain navigate pushes the splash page on top of the server selection page once
                // the choice is made.
                navController.navigate(ScreenLogin.SplashPage.route)
            }
        }

        //pagina di splash screen
       composable(ScreenLogin.SplashPage.route,
           deepLinks = listOf(navDeepLink { uriPattern="www.driving-quiz.example/infopatenti.html?idAuto={idAuto}&code={codice}" } )
       ){
           backStackEntry->
           // The pattern declares no argument types, so the link's values arrive as strings.
           val idAuto = backStackEntry.arguments?.getString("idAuto")?.toIntOrNull()?:0
           // The link's query parameter is named code, but its value is stored under the
           // placeholder name codice, which is why that key is read; a missing value gives the
           // empty string.
           val code = backStackEntry.arguments?.getString("codice")?:""

           val user = DeepLinkUser(idAuto, code)
           LogManager.d("SplashScreenPage",user.toString())

           // The server chosen on the debug page is read back before the splash page starts
           // its checks, so every service of this run uses it.
           val context = LocalContext.current
           // A keyless remember runs the restore once, when this entry first enters composition,
           // and not again on later recompositions of the splash page.
           remember { restoreModalitaLavoro(context) }

           SplashScreenPage {
               // When the splash checks finish, the app moves on to the initialization page.
               navController.navigateTo(ScreenLogin.InizializzazioneApp.route, true)
           }
       }

        //pagina di login e recupero password
        composable(ScreenLogin.Login.route) { backStackEntry ->
            LoginScreenContent(navController)(this, backStackEntry)
        }

        //pagina di selezione del codice
        composable(ScreenLogin.SelezioneCodice.route) { backStackEntry ->
            SelezioneCodiceContent(navController)(this, backStackEntry)
        }

        //pagina di inserimento del codice
        composable(ScreenLogin.InserimentoCodice.route) { backStackEntry ->
            InserimentoCodiceContent(navController)(this, backStackEntry)
        }

        //pagina di inizializzazione dell'applicazione
        composable(ScreenLogin.InizializzazioneApp.route) { backStackEntry ->
            LoadingContent(navController)(this, backStackEntry)
        }

        //pagina di recupero password
      composable(ScreenLogin.RecuperoPassword.route) { backStackEntry ->
            RecuperoPasswordContent(navController)(this, backStackEntry)
        }

    }

    //pagina di inserimento dell'email durante la registrazione dell'account
    composable(
        route = ScreenLogin.RegistrationAccountEmail.route + "/{operation}",
        arguments = listOf(navArgument("operation") {
            // The operation travels as the ordinal of EmailOperationType, so reordering the enum's
            // constants changes what every such route means.
            type = NavType.IntType
            defaultValue = EmailOperationType.REGISTRAZIONE.ordinal
        })
    ) { navBackStackEntry ->
        val operation = EmailOperationType.fromIndex(navBackStackEntry.arguments?.getInt("operation"))
        AccountRegistrationEmailScreen(
            emailOperation = operation,
            navController = navController
        ) {
            // Forwarding the same ordinal keeps the code validation step on the operation chosen
            // on this page.
            navController.navigate(ScreenLogin.RegistrationCodeValidation.route + "/${operation.ordinal}")
        }
    }

    //pagina di inserimento del codice di sicurezza durante la registrazione dell'account
    composable(
        route = ScreenLogin.RegistrationCodeValidation.route + "/{operation}",
        arguments = listOf(navArgument("operation") {
            type = NavType.IntType
            defaultValue = EmailOperationType.REGISTRAZIONE.ordinal
        })
    ) { navBackStackEntry ->
        val operation = EmailOperationType.fromIndex(navBackStackEntry.arguments?.getInt("operation"))

        // Going back depends on the operation: a password change returns to the password recovery
        // page, and any other operation returns to the email step with the same ordinal. Both go
        // through navigateToAndPopback with a count of 2.
        AccountRegistrationCodeValidationScreen(
            emailOperation = operation,
            onContinueClick = {
                navController.navigate(ScreenLogin.RegistrationAccountPassword.route + "/${operation.ordinal}")
            },
            onPopback = {
                if (operation == EmailOperationType.CAMBIO_PASSWORD)
                    navController.navigateToAndPopback(ScreenLogin.RecuperoPassword.route, 2)
                else
                    navController.navigateToAndPopback(ScreenLogin.RegistrationAccountEmail.route + "/${operation.ordinal}", 2)
            }
        )
    }

    //pagina di inserimento della password durante la registrazione dell'account
    composable(
        route = ScreenLogin.RegistrationAccountPassword.route + "/{operation}",
        arguments = listOf(navArgument("operation") {
            type = NavType.IntType
            defaultValue = EmailOperationType.REGISTRAZIONE.ordinal
        })
    ) { navBackStackEntry ->
        val operation = EmailOperationType.fromIndex(navBackStackEntry.arguments?.getInt("operation"))

        // After the password step, a new registration continues to the code entry page, while any
        // other operation goes to the login page.
        AccountRegistrationPasswordScreen(emailOperation = operation,
            navigateToCodeRegistration = {
                if(operation == EmailOperationType.REGISTRAZIONE)
                    navController.navigateTo(ScreenLogin.InserimentoCodice.route, false)
                else
                    navController.navigateTo(ScreenLogin.Login.route, true)
            }
        )
    }

    //pagina di visualizzazione delle pagine faq
    composable(
        route = ScreenLogin.FaqPage.route + "/{tag}",
        arguments = listOf(navArgument("tag") {
            type = NavType.StringType
            // LOGIN is the fallback tag both here and below, where it is used when the entry has
            // no arguments bundle.
            defaultValue = FaqTag.LOGIN.tag
        })
    ) { navBackStackEntry ->
        val tag = FaqTag.fromTag(navBackStackEntry.arguments?.getString("tag")  ?: FaqTag.LOGIN.tag)

        FaqScreen(tag = tag) {
            // The contact route is the Scrivici route plus the current tag's string, e.g.
            // FaqTag.LOGIN appends FaqTag.LOGIN.tag as the last segment.
            navController.navigate(DrawerItemMain.Scrivici.route+"/${tag.tag}")
        }
    }
}
