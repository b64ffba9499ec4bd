/*
 * Wraps a MainScreenViewModel as a no-argument function that calls its navigateToAgenda.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class MainScreenViewModelNavigateToAgenda(private val receiver: com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigateToAgenda()
    }
}
