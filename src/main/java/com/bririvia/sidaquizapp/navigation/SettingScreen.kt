/*
 * Settings destinations, each holding a route string and a display title.
 */
package com.bririvia.sidaquizapp.navigation

sealed class SettingScreen(val route: String, val title: String) {
    data object GestioneCodici : SettingScreen("cambioCodice", "Area utente - codici")
}
