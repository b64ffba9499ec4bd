/*
 * Turns navigation events held by a ViewModelNavigation into screen changes, either through a
 * NavController or through a plain callback. Both NavigationScreenEvent overloads run a
 * LaunchedEffect keyed on eventState and act only when contentIfNotHandled yields a non-null
 * destination. The extension functions wrap NavController.navigate with stack-clearing or popping
 * behaviour.
 */
package com.bririvia.sidaquizapp.composeutility.viewmodelevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun NavigationScreenEvent(myViewModel: ViewModelNavigation, navController: NavController) {
    // Keyed on the event object itself, so the effect reruns when eventState is replaced, not on
    // every recomposition.
    LaunchedEffect(myViewModel.eventState) {
        myViewModel.eventState.contentIfNotHandled?.also { destinationNavigation ->
            LogManager.d("NavigationScreenEvent", "screen destination: $destinationNavigation")
            navController.apply {
                // Each navigationType has a branch, and None does nothing.
                when (destinationNavigation.navigationType) {
                    ENavigationType.NavigateTo -> {
                        navigate(destinationNavigation.path)
                    }

                    ENavigationType.NavigateToAndClearStack -> {
                        // Passing true takes the popUpTo branch of navigateTo below.
                        navigateTo(destinationNavigation.path, true)
                    }

                    ENavigationType.navigateToAndPopBack -> {
                        navigate(destinationNavigation.path) {
                            popBackStack()
                        }
                    }

                    ENavigationType.popBackStack -> {
                        popBackStack()
                    }

                    ENavigationType.None -> {}
                }
            }
        }
    }
}

/**
 * simple Navigate but with parameter isClearBackStack
 * @param isClearBackStack - To clear all stack put the param as true
 */
fun NavController.navigateTo(path: String, isClearBackStack: Boolean) {
    // With false this behaves exactly like a plain navigate(path).
    if (isClearBackStack) {
        navigate(path) {
            popUpTo(0)
        }
    } else {
        navigate(path)
    }
}

/**
 * Navigate to path and then pop backstack.
 * @param numberOfPageToPop Number of Page to pop
 */
fun NavController.navigateToAndPopback(path: String, numberOfPageToPop: Int = 1) {
    navigate(path) {
        // A zero or negative count gives an empty range, so nothing is popped.
        for (i in 0 until numberOfPageToPop)
            popBackStack()
    }
}
/**
 * Alternative method that navigates through a callback instead of a Navigation Controller
 */
@Composable
fun NavigationScreenEvent(myViewModel: ViewModelNavigation, navigateTo: (String) -> Unit) {
    // This overload ignores navigationType and forwards only the path to the callback.
    LaunchedEffect(myViewModel.eventState) {
        myViewModel.eventState.contentIfNotHandled?.also { destinationNavigation ->
            LogManager.d("NavigationScreenEvent", "screen destination: $destinationNavigation")
            // The callback is run on the main dispatcher, whatever context the effect started in.
            withContext(Dispatchers.Main) {
                navigateTo(destinationNavigation.path)
            }
        }
    }
}
