/*
 * Navigation contract: suspend functions that navigate with no parameter, one parameter or a
 * parameter list, or that pop back or clear the stack, plus plain calls to pop back and read the
 * current route.
 */
package com.bririvia.sidaquizapp.navigation

interface NavigateToPage {

    fun isCurrentRouteToNotDisturb(): Boolean
    fun popBackStack()
    suspend fun popBackStackMain()
    suspend fun  navigateTo(route: String, param : String)
    suspend fun  navigateTo(route: String, params : List<String>)
    suspend fun  navigateTo(route: String)
    suspend fun  navigateToAndPopBack(route: String, param : String)
    suspend fun  navigateToAndPopBack(route: String)
    suspend fun  navigateToAndClearStack(route: String)
    fun getCurrentRoute(): String?
}
