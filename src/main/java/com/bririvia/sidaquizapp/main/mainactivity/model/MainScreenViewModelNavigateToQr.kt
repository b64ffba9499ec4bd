/*
 * Wraps a MainScreenViewModel as a no-argument function that calls its navigateToQr.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class MainScreenViewModelNavigateToQr(private val receiver: com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigateToQr()
    }
}
