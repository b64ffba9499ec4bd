package com.bririvia.sidaquizapp.navigation

/**
 * Routes of the nested graphs registered in SetupNavGraph.
 */
sealed class AppScreens(val route: String) {
    data object AppLoginAndSplash : AppScreens(route = "appLoginAndSplash")
}
