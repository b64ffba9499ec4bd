/*
 * Route strings for the startup, registration, password recovery, multi-candidate and login
 * screens. Each object carries the string that navigation uses as its destination.
 */
package com.bririvia.sidaquizapp.navigation

sealed class ScreenLogin(val route: String) {
    data object DebugServerSelection : ScreenLogin(route = "debugServerSelection")
    data object InizializzazioneApp : ScreenLogin(route = "inizializzazioneApp")
    data object SplashPage : ScreenLogin(route = "splashPage")
    data object FaqPage : ScreenLogin(route = "faqPage")

    // Registrazione di un nuovo account sul server
    data object RegistrationAccountEmail : ScreenLogin(route = "registrationEmailVerification")
    /**
     * The route strings do not follow the object names. For example, RegistrationAccountEmail uses
     * "registrationEmailVerification", so match destinations by their route values.
     */
    data object RegistrationCodeValidation : ScreenLogin(route = "registrationEmailValidation")
    data object RegistrationAccountPassword : ScreenLogin(route = "registrationPasswordValidation")
    data object RecuperoPassword : ScreenLogin(route = "recuperoPassword")

    // Registrazione multi-candidato
    data object SelezioneCodice : ScreenLogin(route = "selezioneCodice")
    data object InserimentoCodice : ScreenLogin(route = "inserimentoCodice")

    //Login per un candidato
    data object Login : ScreenLogin(route = "login")
}
