/*
 * Wraps a MainScreenViewModel as a no-argument function that calls its navigateToMedia.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class MainScreenViewModelNavigateToMedia(private val receiver: com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigateToMedia()
    }
}
