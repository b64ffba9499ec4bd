/*
 * Route strings passed to navigation for the Aula screens.
 */
package com.bririvia.sidaquizapp.navigation

// Aula
sealed class ScreenAula(val route: String) {
    data object AulaWebPage : ScreenAula(route = "aulaWeb")
    data object AulaInterattiva : ScreenAula(route = "aula")
}
