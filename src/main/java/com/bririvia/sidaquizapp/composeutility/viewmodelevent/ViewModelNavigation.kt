/*
 * Gives view models one observable navigation channel. Each navigation method builds
 * NavigationParams from a navigation type, a destination and optional string parameters or a path
 * builder. It wraps them in a new Event and assigns that to eventState from a coroutine on
 * viewModelScope, so nothing is written once the view model is cleared. launchIO offers subclasses
 * background work on the same scope.
 */
package com.bririvia.sidaquizapp.composeutility.viewmodelevent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.navigation.models.IBuilderNavigationPath
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ViewModelNavigation : ViewModel() {

    /**
     * Backed by Compose snapshot state, so composables that read it recompose whenever a new event
     * is assigned. It holds default-constructed NavigationParams until the first navigation call.
     */
    var eventState: Event<NavigationParams> by mutableStateOf(Event(NavigationParams()))

    fun navigateTo(destination: String) {

        LogManager.d("NavigationScreenEvent", "navigateTo: $destination")

        viewModelScope.launch {
            eventState =
                Event(NavigationParams(navigationType = ENavigationType.NavigateTo, destination))
        }
    }

    fun navigateTo(destination: String, params: String) {

        LogManager.d("NavigationScreenEvent", "navigateTo: $destination $params")

        viewModelScope.launch {
            eventState = Event(
                NavigationParams(
                    navigationType = ENavigationType.NavigateTo, destination, params
                )
            )
        }
    }

    /**
     * Unlike the string overloads, this overload, its navigateToAndPopBack counterpart and
     * popBackStack write no log entry.
     */
    fun navigateTo(destination: String, builderNavigationPath: IBuilderNavigationPath) {

        viewModelScope.launch {
            eventState = Event(
                NavigationParams(
                    navigationType = ENavigationType.NavigateTo, destination, builderNavigationPath
                )
            )
        }
    }

    /**
     * Appends each parameter as its own path segment in list order. For example, route "quiz" with
     * ["3", "easy"] becomes "quiz/3/easy", and an empty list leaves the route unchanged.
     */
    fun navigateTo(route: String, params: List<String>) {
        var path = route
        params.forEach {
            path += "/$it"
        }

        // Delegating to the single-string overload means the joined path is logged and sent as a
        // NavigateTo event with no separate params.
        navigateTo(path)
    }

    fun popBackStack() {

        viewModelScope.launch {
            eventState =
                Event(NavigationParams(navigationType = ENavigationType.popBackStack))
        }
    }

    fun navigateToAndPopBack(destination: String, params: String = "") {
        LogManager.d("NavigationScreenEvent", "navigateToAndPopBack: $destination $params")

        viewModelScope.launch {
            eventState = Event(
                NavigationParams(
                    navigationType = ENavigationType.navigateToAndPopBack, destination, params
                )
            )
        }
    }


    fun navigateToAndPopBack(destination: String, builderNavigationPath: IBuilderNavigationPath) {

        viewModelScope.launch {
            eventState = Event(
                NavigationParams(
                    navigationType = ENavigationType.navigateToAndPopBack,
                    destination,
                    builderNavigationPath
                )
            )
        }
    }

    fun navigateToAndClearStack(destination: String, params: String = "") {

        LogManager.d("NavigationScreenEvent", "navigateToAndClearStack: $destination $params")

        viewModelScope.launch {
            eventState = Event(
                NavigationParams(
                    navigationType = ENavigationType.NavigateToAndClearStack, destination, params
                )
            )
        }
    }

    /**
     * Runs the block on Dispatchers.IO within viewModelScope, so it is cancelled when the view
     * model is cleared. The returned Job lets callers cancel or await it earlier.
     */
    fun launchIO(code: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO, block = code)
    }
}
