/*
 * Registers the settings section as a nested navigation graph reached through the AppSetting
 * route.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.bririvia.sidaquizapp.main.drawermenu.subview.GestioneCodiciScreen

fun NavGraphBuilder.settingGraph(navController: NavHostController) {
    // Navigating to AppScreens.AppSetting.route enters this graph at
    // DrawerItemMain.AreaUtente.route as its start destination.
    navigation(startDestination = DrawerItemMain.AreaUtente.route, route = AppScreens.AppSetting.route) {
        composable(route = SettingScreen.GestioneCodici.route) { GestioneCodiciScreen(navController) }
    }
}
