/*
 * Each nested graph is a data object that carries only its route string. Because the class is
 * sealed, a when over AppScreens can be exhaustive, and routes are told apart only by that string.
 */
package com.bririvia.sidaquizapp.navigation

/**
 * Routes of the nested graphs that SetupNavGraph puts into one NavHost; each differs from every
 * screen route of ScreenLogin, ScreenMain, ScreenQuiz, SettingScreen and ScreenAula.
 */
sealed class AppScreens(val route: String) {
    data object AppLoginAndSplash : AppScreens(route = "appLoginAndSplash")
    data object AppMain : AppScreens(route = "appMain")
    data object AppQuiz : AppScreens(route = "appQuiz")
    data object AppSetting : AppScreens(route = "appSetting")
    data object AppAula : AppScreens(route = "appAula")
}
