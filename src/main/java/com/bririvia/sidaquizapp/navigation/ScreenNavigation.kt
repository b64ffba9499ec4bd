/*
 * Wraps a NavHostController behind NavigateToPage so coroutine callers can navigate from any
 * thread: each suspend navigate call switches to Dispatchers.Main before touching the controller.
 * The companion holds one shared instance built by setScreenNavigation, which must run before
 * navigateToPage is read; its isCurrentRouteToNotDisturb checks the initialized flag and returns
 * false until then. Parameterised overloads join the route and its parameters with "/" and then
 * delegate to the plain forms.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.extensions.currentRoute
import com.bririvia.sidaquizapp.codeutils.extensions.isCurrentRouteToNotDisturb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScreenNavigation(var navController: NavHostController) : NavigateToPage {

    companion object {

        private var initialized = false
        var orientationSetted = false
        /**
         * Reading this before setScreenNavigation throws UninitializedPropertyAccessException.
         */
        lateinit var navigateToPage: ScreenNavigation

        /**
         * A later call replaces the shared instance with one bound to the new controller.
         */
        fun setScreenNavigation(navController: NavHostController) {
            initialized = true
            navigateToPage = ScreenNavigation(navController = navController)
        }

        fun isCurrentRouteToNotDisturb():Boolean{
            return if(initialized){
                navigateToPage.isCurrentRouteToNotDisturb()
            } else false
        }
    }

    override suspend fun navigateTo(route: String) {
        withContext(Dispatchers.Main) {
            navController.navigate(route)
        }
    }

    /**
     * Example: route "videoPlayer" with params ["a","b"] becomes "videoPlayer/a/b"; an empty list
     * leaves the route unchanged.
     */
    override suspend fun navigateTo(route: String, params: List<String>) {
        var completeRoute = route
        params.forEach {
            completeRoute +=  "/" + it
        }
        navigateTo(completeRoute)
    }

    override suspend fun navigateTo(route: String, param: String) {
        navigateTo("$route/$param")
    }

    override suspend fun navigateToAndClearStack(route: String) {
        withContext(Dispatchers.Main) {
            navController.navigate(route) {
                popUpTo(0)
            }
        }
    }

    override suspend fun navigateToAndPopBack(route: String) {
        withContext(Dispatchers.Main) {
            // The current entry is popped while the options are built, so the new route replaces it
            navController.navigate(route) {
                popBackStack()
            }
        }
    }

    override suspend fun navigateToAndPopBack(route: String, param: String) {
        navigateToAndPopBack("$route/$param")
    }

    /**
     * Not suspend and no dispatcher switch, so it runs on the calling thread, unlike
     * popBackStackMain.
     */
    override fun popBackStack() {
        navController.popBackStack()
    }

    override suspend fun popBackStackMain() {
        withContext(Dispatchers.Main) {
            navController.popBackStack()
        }
    }

    /**
     * Reads the companion's shared instance rather than this object's controller, so it reflects
     * the last controller passed to setScreenNavigation.
     */
    override fun getCurrentRoute(): String {
        return navigateToPage.navController.currentRoute
    }

    override fun isCurrentRouteToNotDisturb(): Boolean {
        return navigateToPage.navController.isCurrentRouteToNotDisturb()
    }
}
