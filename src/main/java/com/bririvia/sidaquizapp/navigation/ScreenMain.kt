/*
 * Lists every navigation destination as a singleton object that carries the route string handed to
 * the navigation controller. Because the class is sealed, a when over its subtypes can be checked
 * for completeness.
 */
package com.bririvia.sidaquizapp.navigation

/**
 * route is the base string only; ScreenNavigation appends "/param" segments for destinations that
 * take arguments.
 */
sealed class ScreenMain(val route: String) {

    data object Main : ScreenMain("main")
    data object Quiz : ScreenMain("quiz")
    data object Autoscuola : ScreenMain("autoscuola")
    data object Agenda : ScreenMain("agenda")
    data object VideoLezioni : ScreenMain("videoLezioni")
    data object VideoLezioniSelezionate : ScreenMain("videoLezioniSelezionate")
    data object VideoPlayer : ScreenMain("videoPlayer")

    data object AutoscuolaNonCollegata : ScreenMain("autoscuolaNonCollegata")

    data object AgendaNonDisponibile : ScreenMain("AgendaNonDisponibile")

    data object RegistraCodice : ScreenMain("registraCodice")

    /**
     * The route string differs from the object name, so always take it from route.
     */
    data object QrCodeScanner : ScreenMain("qrCodeScannerMain")

    data object MaterialeExtra : ScreenMain("MaterialeExtra")

    data object PodcastPlayer : ScreenMain("PodcastPlayer")

    data object PodcastPlaylist : ScreenMain("PodcastPlaylist")

}
