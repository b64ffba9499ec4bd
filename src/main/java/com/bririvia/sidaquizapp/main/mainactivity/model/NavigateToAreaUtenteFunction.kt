/*
 * Adapts the view model's navigateToAreaUtente to a plain no-argument callback value.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class NavigateToAreaUtenteFunction(
    private val viewModel: MainScreenViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.navigateToAreaUtente()
    }
}
