/*
 * Registers a nested navigation graph for the interactive lesson. The interactive screen is the
 * start destination and reads an optional idSessione query parameter. A web page screen takes
 * idSessione and url as path segments. Both screens get the shared NavHostController so they can
 * navigate onward.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaInterattivaScreen
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaWebPageScreen
import com.bririvia.sidaquizapp.shared.logger.LogManager

fun NavGraphBuilder.aulaGraph(navController: NavHostController) {
    navigation(
        startDestination = ScreenAula.AulaInterattiva.route,
        route = AppScreens.AppAula.route
    ) {
        composable(
            route =ScreenAula.AulaInterattiva.route+"?idSessione={idSessione}",
            arguments = listOf(navArgument(name = "idSessione") {
                defaultValue = ""
            })
        ){
            // The default "" together with the elvis operator gives an empty string when the
            // arguments bundle is null or the key is absent, so the screen never receives null.
            val idSessione = it.arguments?.getString("idSessione","") ?: ""
            LogManager.d("AulaGraph","AulaInterattiva: ${idSessione}")
            AulaInterattivaScreen(navController,idSessione)
        }

        composable(
            route =ScreenAula.AulaWebPage.route+"/{idSessione}/{url}",
            arguments = listOf(navArgument("idSessione") {
                defaultValue = ""
            },
                navArgument("url") {
                    defaultValue = ""
                }
            )
        ){

            LogManager.d("AulaGraph","AulaWeb")
            // When the arguments bundle is null, this destination composes nothing.
            it.arguments?.let{
                val idSessione = it.getString("idSessione","")
                val url = it.getString("url","")
                AulaWebPageScreen(navController,idSessione,url)
            }

        }
    }
}
