/*
 * Wraps a MainScreenViewModel as a no-argument function that calls its navigateToQuiz.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class MainScreenViewModelNavigateToQuiz(private val receiver: com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel) : () -> Unit {
    override fun invoke() {
        receiver.navigateToQuiz()
    }
}
