/*
 * Wraps a MainScreenViewModel as a no-argument function that calls its navigateToAutoscuola.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class MainScreenViewModelNavigateToAutoscuola(private val receiver: com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigateToAutoscuola()
    }
}
